/*
 * Wraps a Play Core ReviewManager so other classes can share it.
 */
package app.review

import com.google.android.play.core.review.ReviewManager

class ReviewManagerHolder(val reviewManager: ReviewManager)
