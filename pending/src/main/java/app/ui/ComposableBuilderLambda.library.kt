// The first-commit text of ComposableBuilderLambda.kt that the built file no longer holds: kinds 0 and 1, the
// restart lambdas of foundation's text selection handles (m0_2.k, m0_2.n), with their constructors and imports,
// kept here out of the build (GUIDE.md, Keeping the first commit's lines). Each block gives its first-commit line
// numbers.

// line 4
import com.google.android.gms.internal.measurement.m0_2

// line 6
import com.google.android.gms.internal.measurement.o4_2

// line 22
import textlayout.TextDirectionValue

// line 26
import ui.UiModifier

// lines 42-49
    constructor(modifier: UiModifier, onClick: Function0<*>, enabled: Boolean, flags: Int) {
        this.kind = 0
        this.subject = modifier
        this.payload = onClick
        this.enabled = enabled
        this.flags = flags
    }


// lines 58-65
    constructor(enabled: Boolean, direction: TextDirectionValue, style: HandleStyle, flags: Int) {
        this.kind = 1
        this.enabled = enabled
        this.subject = direction
        this.payload = style
        this.flags = flags
    }


// lines 75-76
            0 -> m0_2.k(subject as UiModifier, payload as Function0<*>, enabled, composer, o4_2.s(1 or flags))
            1 -> m0_2.n(enabled, subject as TextDirectionValue, payload as HandleStyle, composer, o4_2.s(1 or flags))
