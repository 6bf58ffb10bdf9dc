package com.drarero.nozokimi

import android.view.Choreographer
import android.view.View
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.AndroidUiFrameClock
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.Dispatchers
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * App as the system starts it: its manifest's androidx.startup provider runs the initializers (see AppStartTest).
 * AppInitializer and WorkManager keep one instance per JVM: each test's app gets its own, as a new process would.
 * So do Compose's main-thread dispatchers, tied to the first test's looper state: windows here recompose on this
 * test's main looper and choreographer instead.
 */
@OptIn(InternalComposeUiApi::class)
fun startApp(): App {
    WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(Dispatchers.Main + AndroidUiFrameClock(Choreographer.getInstance())) }
    val app = RuntimeEnvironment.getApplication() as App
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    WorkManagerImpl.setDelegate(null)
    Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    return app
}

/** Lets the screens run for 100 ms: background loads end, posted work and due frames run. */
fun idleScreens() = repeat(5) { Thread.sleep(20); Snapshot.sendApplyNotifications(); ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) } // frames are due each 16 ms

/** The Compose nodes of every window shown (screens and their dialogs), after the main looper ran. */
fun composeNodes(): List<SemanticsNode> {
    idleScreens()
    @Suppress("UNCHECKED_CAST")
    val windows = Class.forName("android.view.WindowManagerGlobal").run {
        getDeclaredField("mViews").apply { isAccessible = true }.get(getMethod("getInstance").invoke(null)) as List<View>
    }
    fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
    return windows.flatMap(::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
}

fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }.orEmpty()

fun composeTexts() = composeNodes().map { it.text() }.filter { it.isNotEmpty() }

/** The texts shown once [text] is among them (the screens load on background threads), within 10 s. */
fun awaitText(text: String): List<String> {
    val deadline = System.currentTimeMillis() + 10_000
    while (true) composeTexts().let { if (text in it || System.currentTimeMillis() > deadline) return it }
}

/** Taps the clickable node holding [text], as a finger on it would. */
fun clickText(text: String) {
    var node: SemanticsNode? = composeNodes().first { it.text() == text }
    while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
    idleScreens()
}
