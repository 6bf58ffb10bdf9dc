/*
 * Draws the premium status card: PremiumStatusHeader picks a title and background from the
 * PremiumStatus it receives, then hands off to one body composable for that status. CurrentPlan
 * shows the bought plan. CurrentReward and ExpiredReward show a reward end date next to a mission
 * button. Every mission click travels from ToMissionButton up to the caller's onToMissionClick.
 * All text colors and sizes come from LocalTypography and color resources, so the header keeps no
 * state of its own.
 */
package app.premium.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.typography.LocalTypography
import app.util.DateUtils
import com.drarero.nozokimi.R
import com.drarero.nozokimi.ui.premium.PremiumStatus
import app.purchase.plan.Plan
import java.util.Date

/**
 * Shows a "current plan" label above a line built from the plan's billing period and, for
 * subscriptions only, its price.
 */
@Composable
fun CurrentPlan(premiumPlan: Plan) {
  // The context is taken from the composition because billingPeriod.resolve needs one to produce
  // its text.
  val context = LocalContext.current
  val typography = LocalTypography.current
  
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(4.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
      text = stringResource(R.string.common__current_plan),
      style = typography.bodyNormalSmall(colorResource(R.color.black_100)),
    )
    
    // A subscription gives "<period> : <formattedPrice>". A non-subscription plan shows only the
    // resolved period, with no separator.
    val plan = buildString {
      append(premiumPlan.billingPeriod.resolve(context))
      if (premiumPlan.isSubscription) {
        append(" : ${premiumPlan.formattedPrice}")
      }
    }
    Text(
      text = plan,
      style = typography.titleSmall(colorResource(R.color.black_100)),
    )
  }
}

/**
 * Text column on the left, mission button on the right. It matches ExpiredReward except for the
 * message string on its third line.
 */
@Composable
fun CurrentReward(expiredAt: Date, onClickToMission: () -> Unit) {
  val typography = LocalTypography.current

  // The date pattern is read from string resources, so each locale can set its own format.
  val expiredAtText = DateUtils.formatDate(
    expiredAt,
    stringResource(R.string.premium__offer_wall_limit_pattern),
  )

  Row(
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Column(
      verticalArrangement = Arrangement.spacedBy(4.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      Text(
        text = stringResource(R.string.common__expired_at),
        style = typography.bodyNormalSmall(colorResource(R.color.black_100)),
      )
      Text(
        text = expiredAtText,
        style = typography.titleSmall(colorResource(R.color.black_100)),
      )
      Text(
        text = stringResource(R.string.premium__status_rewarding_message),
        style = typography.bodyNormalSmall(colorResource(R.color.black_100)),
      )
    }

    // Inside a Row, fillMaxWidth makes this Box take whatever width the text column leaves, so the
    // button is centered in that space.
    Box(
      modifier = Modifier.fillMaxWidth(),
      contentAlignment = Alignment.Center,
    ) {
      ToMissionButton(onClick = { onClickToMission() })
    }
  }
}

/**
 * Same layout as CurrentReward, but its last line uses the reward-expired message.
 */
@Composable
fun ExpiredReward(expiredAt: Date, onClickToMission: () -> Unit) {
  val typography = LocalTypography.current

  val expiredAtText = DateUtils.formatDate(
    expiredAt,
    stringResource(R.string.premium__offer_wall_limit_pattern),
  )

  Row(
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Column(
      verticalArrangement = Arrangement.spacedBy(4.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      Text(
        text = stringResource(R.string.common__expired_at),
        style = typography.bodyNormalSmall(colorResource(R.color.black_100)),
      )
      Text(
        text = expiredAtText,
        style = typography.titleSmall(colorResource(R.color.black_100)),
      )
      Text(
        text = stringResource(R.string.premium__header_content_reward_expired),
        style = typography.bodyNormalSmall(colorResource(R.color.black_100)),
      )
    }

    Box(
      modifier = Modifier.fillMaxWidth(),
      contentAlignment = Alignment.Center,
    ) {
      ToMissionButton(onClick = { onClickToMission() })
    }
  }
}

/**
 * The caller's status drives three things here: the title, the background color and which body is
 * shown below the title.
 */
@Composable
fun PremiumStatusHeader(
  premiumStatus: PremiumStatus,
  onToMissionClick: () -> Unit,
) {
  val typography = LocalTypography.current

  // Any status that is a PremiumStatus.ActiveStatus gets the premium title. Every other status
  // gets the non-premium title.
  val title = if (premiumStatus is PremiumStatus.ActiveStatus) {
    stringResource(R.string.premium__header_title_is_premium)
  } else {
    stringResource(R.string.premium__header_title_is_not_premium)
  }

  // The first 16dp padding sits outside the rounded background and acts as a margin. The second
  // sits inside it, around the content.
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(16.dp)
      .background(
        colorResource(
          if (premiumStatus is PremiumStatus.RewardExpired) {
            R.color.light__surface_dim
          } else {
            R.color.light__surface_container
          },
        ),
        RoundedCornerShape(8.dp),
      )
      .padding(16.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    Box(
      modifier = Modifier.fillMaxWidth(),
    ) {
      Text(
        modifier = Modifier.align(Alignment.TopCenter),
        text = title,
        style = typography.headLineSmall(colorResource(R.color.black_100)),
      )
    }

    // NotPremium shows the title alone. The other three statuses add a body that reads that
    // status's own fields.
    when (premiumStatus) {
      is PremiumStatus.Purchased -> {
        CurrentPlan(premiumPlan = premiumStatus.premiumPlan)
      }

      is PremiumStatus.Rewarding -> {
        CurrentReward(
          expiredAt = premiumStatus.expiredAt,
          onClickToMission = { onToMissionClick() },
        )
      }

      is PremiumStatus.RewardExpired -> {
        ExpiredReward(
          expiredAt = premiumStatus.expiredAt,
          onClickToMission = { onToMissionClick() },
        )
      }

      PremiumStatus.NotPremium -> Unit // do nothing
    }
  }
}

/**
 * A bordered white card that forwards its clicks to onClick.
 */
@Composable
fun ToMissionButton(onClick: () -> Unit) {
  // The border uses the same 4dp corner radius as the card shape, so its outline follows the
  // card's rounded corners.
  Card(
    modifier = Modifier
      .clickable { onClick() }
      .border(1.dp, colorResource(R.color.light__outline), RoundedCornerShape(4.dp)),
    shape = RoundedCornerShape(4.dp),
    colors = CardDefaults.cardColors(containerColor = colorResource(R.color.white)),
  ) {
    // The card's content is whatever missionButtonLambda draws. It is called with the card's
    // column scope as its receiver.
    PremiumStatusHeaderSingletons.instance.missionButtonLambda(this)
  }
}
