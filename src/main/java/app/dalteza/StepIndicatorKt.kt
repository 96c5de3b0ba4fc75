/*
 * Draws a four-step progress indicator as two stacked layers: a row of thin divider segments, with
 * a row of four step badges on top. StepIndicator works out each step's ProgressState from
 * currentStep. When isComplete is true, it also marks only the current step as active. That
 * StepItem then swaps its badge for a Lottie checkmark animation and calls onAnimationCompleted
 * once the animation's progress reaches 1. SmallSize, LargeSize and HalfGap together make the
 * divider segments line up with the 80 dp slots that hold the badges.
 */
package app.dalteza

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melnora.simplysingdroid.R
import shared.spSize
import app.theme.basisGroteskFontFamily
import app.theme.ColorPalette
import app.theme.activeFill
import app.theme.activeText
import app.theme.inactiveStroke
import app.theme.inactiveText

/**
 * (80 - 48) / 2 = 16, which is the space on each side of a 48 dp badge inside its 80 dp slot, so
 * each slot spans 16 + 48 + 16 = 80 dp.
 */
const val HalfGap = (80f - 48f) / 2

@Composable
fun StepItem(
	state: ProgressState,
	stepText: String,
	isActive: Boolean,
	onAnimationCompleted: () -> Unit,
	modifier: Modifier = Modifier
) {
	val shorterCheckmarkComposition by rememberLottieComposition(
		LottieCompositionSpec
			.RawRes(R.raw.shorter_green_checkmark_lottie)
	)
	// The animation advances only while isActive is true.
	val progress by animateLottieCompositionAsState(
		shorterCheckmarkComposition,
		isPlaying = isActive
	)
	// Keyed on progress, so the check runs again on every progress change and the callback fires
	// only when progress equals exactly 1f.
	LaunchedEffect(progress) {
		if (progress == 1f) {
			onAnimationCompleted()
		}
	}
	Box(
		modifier = modifier
	) {
		// While active, the 48 dp badge is replaced by an 80 dp animation centered in the item.
		if (isActive) {
			LottieAnimation(
				composition = shorterCheckmarkComposition,
				progress = { progress },
				modifier = Modifier
					.size(LargeSize.dp)
					.align(Alignment.Center),
			)
		} else {
			// COMPLETED shows an image instead of a number; every other state falls to the
			// numbered badge.
			when (state) {
				ProgressState.COMPLETED -> {
					Image(
						painter = painterResource(R.drawable.round_greenday_v),
						contentDescription = "round greenday v",
						modifier = Modifier
							.width(SmallSize.dp)
							.height(SmallSize.dp)
							.align(Alignment.Center),
						contentScale = ContentScale.Crop
					)
				}

				else -> {
					// The fill shows only for IN_PROGRESS and the border only for OFF, so any
					// other non-COMPLETED state gets neither.
					Box(
						modifier = Modifier
							.width(SmallSize.dp)
							.height(SmallSize.dp)
							.background(
								color = if (state == ProgressState.IN_PROGRESS) ColorPalette.activeFill else Color.Transparent,
								shape = RoundedCornerShape(SmallSize.dp)
							)
							.border(
								width = 1.dp,
								color = if (state == ProgressState.OFF) ColorPalette.inactiveStroke else Color.Transparent,
								shape = RoundedCornerShape(SmallSize.dp)
							)
							.align(Alignment.Center)
					) {
						// The number uses inactiveText only for OFF and activeText for every other
						// state.
						Text(
							text = stepText,
							modifier = Modifier.align(Alignment.Center),
							style = TextStyle(
								color = if (state == ProgressState.OFF) ColorPalette.inactiveText else ColorPalette.activeText,
								fontSize = spSize(16),
								fontWeight = FontWeight.Bold,
								fontFamily = basisGroteskFontFamily,
								textAlign = TextAlign.Center,
								lineHeight = spSize(24)
							)
						)
					}
				}
			}
		}
	}
}

@Composable
fun StepDivider(modifier: Modifier = Modifier, isActive: Boolean) {
	// An active divider is drawn transparent, so it still takes up its width but shows no line.
	HorizontalDivider(
		modifier = modifier,
		color = if (isActive) Color.Transparent else ColorPalette.inactiveStroke
	)
}

@Composable
fun StepIndicator(
	currentStep: Int,
	isComplete: Boolean,
	modifier: Modifier = Modifier,
	onAnimationCompleted: () -> Unit
) {
	// The fixed 320 dp width equals four 80 dp slots, so both layers below line up.
	Box(
		modifier = modifier
			.width(320.dp)
			.height(80.dp)
	) {
		// Each loop pass lays out 16 + 48 + 16 = 80 dp, and four passes fill 320 dp.
		Row(
			modifier = Modifier
				.align(Alignment.Center)
				.fillMaxWidth()
		) {
			// Active dividers are transparent, hiding the outer halves of the first and last steps
			for (i in 0 until 4) {
				StepDivider(
					modifier = Modifier
						.width(HalfGap.dp)
						.height(1.dp),
					isActive = i == 0
				)
				// This gap leaves no line behind the badge, which matters for OFF badges because
				// their background is transparent.
				Spacer(modifier = Modifier.width(SmallSize.dp))
				StepDivider(
					Modifier
						.width(HalfGap.dp)
						.height(1.dp),
					isActive = i == 3
				)
			}
		}

		// Declared after the divider row, so the badges are drawn on top of the lines.
		Box(modifier = Modifier.fillMaxSize()) {
			// spacedBy(0.dp) packs four 80 dp items into 320 dp, matching the divider slots.
			Row(
				modifier = Modifier.align(Alignment.Center),
				horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally)
			) {
				for (i in 0 until 4) {
					// i == currentStep is checked before i < currentStep. For currentStep 2, steps
					// 0 and 1 are COMPLETED, step 2 is IN_PROGRESS and step 3 is OFF. A
					// currentStep of 4 or more makes all four COMPLETED with none active, and a
					// negative value makes all four OFF.
					StepItem(
						state = when {
							i == currentStep -> ProgressState.IN_PROGRESS
							i < currentStep -> ProgressState.COMPLETED
							else -> ProgressState.OFF
						},
						stepText = (i + 1).toString(),
						isActive = (isComplete && i == currentStep),
						onAnimationCompleted = onAnimationCompleted,
						modifier = Modifier.size(LargeSize.dp)
					)
				}
			}
		}
	}
}

/**
 * SmallSize is the badge diameter and LargeSize is the slot and animation size, both in dp.
 */
const val SmallSize = 48f
const val LargeSize = 80f
