/*
 * Holds the state of a suspended JourneyViewModel.runUnlockSequence call: the view model it runs
 * on, a cached model slot, the last result and a label. Resuming calls runUnlockSequence again
 * with the same view model and this object.
 */
package app.journey.nav;

import com.melnora.simplysingdroid.ui.journey.JourneyViewModel;

public final class ViewModelContinuation extends yl.c_2
{
    public JourneyViewModel cachedModel;
    public Object result;
    public int label;
    public final JourneyViewModel viewModel;
    
    public ViewModelContinuation(final JourneyViewModel viewModel, final wl.a_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return JourneyViewModel.runUnlockSequence(this.viewModel, this);
    }
}
