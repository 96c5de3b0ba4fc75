/*
 * Wraps a layout scope and a packed Long of constraints as a three-argument function that turns a
 * content width, height and placement block into a layout result. invoke unboxes the arguments and
 * hands them to layout. layout pads the size by the fixed extras, passes each padded dimension
 * through the constraints, and builds the result through the scope. Each caseIndex branch in both
 * methods runs the same steps.
 */
package app.lazy

class MeasurePolicyLambda(
    val scope: e0.a0_2,
    val constraints: Long,
    val extraWidth: Int,
    val extraHeight: Int,
    val caseIndex: Int
) : fm.l_2<Any?, Any?, Any?, Any?> {

    // 在约束范围内按加上额外尺寸后的大小布局
    fun layout(width: Int, height: Int, placement: Function1<Any?, Any?>): a2.i0_2 {
        when (caseIndex) {
            0 -> {
                // The extras are added before the constraints see the size. A width of 100 with
                // extraWidth 16 sends 116 to Q, and the unpadded width never reaches it.
                val constrainedWidth = xc.a_2.Q(constraints, width + extraWidth)
                val constrainedHeight = xc.a_2.P(constraints, height + extraHeight)
                val alignmentLines = tl.w0_2.e()
                // scope must be an e0.b0_2 at runtime, or this cast throws ClassCastException. The
                // alignment line map from tl.w0_2.e is passed along with the size.
                return (scope as e0.b0_2).L(constrainedWidth, constrainedHeight, alignmentLines, placement)
            }
            1 -> {
                val constrainedWidth = xc.a_2.Q(constraints, width + extraWidth)
                val constrainedHeight = xc.a_2.P(constraints, height + extraHeight)
                val alignmentLines = tl.w0_2.e()
                return (scope as e0.b0_2).L(constrainedWidth, constrainedHeight, alignmentLines, placement)
            }
            else -> {
                val constrainedWidth = xc.a_2.Q(constraints, width + extraWidth)
                val constrainedHeight = xc.a_2.P(constraints, height + extraHeight)
                val alignmentLines = tl.w0_2.e()
                return (scope as e0.b0_2).L(constrainedWidth, constrainedHeight, alignmentLines, placement)
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            // p1 and p2 may be any Number, and toInt truncates, so 3.9 becomes 3. p3 must be a
            // one-argument function.
            0 -> return layout((p1 as Number).toInt(), (p2 as Number).toInt(), p3 as Function1<Any?, Any?>)
            1 -> return layout((p1 as Number).toInt(), (p2 as Number).toInt(), p3 as Function1<Any?, Any?>)
            else -> return layout((p1 as Number).toInt(), (p2 as Number).toInt(), p3 as Function1<Any?, Any?>)
        }
    }

}
