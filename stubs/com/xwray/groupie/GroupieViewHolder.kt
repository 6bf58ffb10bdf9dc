// Stand-in for groupie's GroupieViewHolder (groupie is not served by any registry reached here).
package com.xwray.groupie

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GroupieViewHolder(val root: View) : RecyclerView.ViewHolder(root)
