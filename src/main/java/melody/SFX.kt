package melody

import androidx.annotation.RawRes
import com.melnora.simplysingdroid.R

/** The short sounds SuccessSoundPlayer plays: a cue when singing starts and one when it is done. */
enum class SFX(@RawRes val resId: Int) {
    START(R.raw.sfx_start),
    COMPLETE(R.raw.sfx_complete),
}
