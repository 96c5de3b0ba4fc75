package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.activity.o_2;
import androidx.lifecycle.w1_2;

import app.init.InitComponent;
import app.init.InitEntryPoint;
import app.init.InitModule;
import app.ui.common.ComposeUtils;

import com.google.common.collect.e1_2;

import app.components.ComponentInstance;

import app.lifecycle.ViewModelResolver;

import app.retain.ComponentFactory;

import app.suppliers.ComponentSupplier;

/**
 * kind 0 builds the activity component itself. kind 1 takes a component held by a
 * ComponentViewModel resolved for the activity.
 */
public final class ActivityComponentHolder implements ComponentSupplier {
    public final int kind;
    public final Activity activity;
    public volatile Object component = null;
    public final Object lock;
    public final Object owner;

    public ActivityComponentHolder(Activity activity) {
        this.kind = 0;
        this.lock = new Object();
        this.activity = activity;
        // The kind 0 holder wraps a kind 1 holder for the same activity, so the activity must also
        // be an o_2 or this cast throws.
        this.owner = new ActivityComponentHolder((o_2) activity);
    }

    public ActivityComponentHolder(o_2 activity) {
        this.kind = 1;
        this.lock = new Object();
        this.activity = activity;
        this.owner = activity;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Double-checked locking. The volatile field lets the unlocked check see a fully
                // built component, and the locked re-check keeps two threads from both creating
                // one. If creation throws, the field stays null and the next get retries.
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = createComponent();
                        }
                    }
                }
                return this.component;
            default:
                if (((ComponentInstance) this.component) == null) {
                    synchronized (this.lock) {
                        if (((ComponentInstance) this.component) == null) {
                            // The activity must be a w1_2. The component is read from the
                            // ComponentViewModel built through this holder's factory.
                            this.component = ((ComponentViewModel) new ViewModelResolver((w1_2) this.activity, new ComponentFactory(this, 1, (Context) this.owner)).resolve(ComponentViewModel.class)).component;
                        }
                    }
                }
                return (ComponentInstance) this.component;
        }
    }

    public final InitComponent createComponent() {
        Activity activity = this.activity;
        // The application must itself supply components. Otherwise this throws
        // IllegalStateException.
        if (activity.getApplication() instanceof ComponentSupplier) {
            InitEntryPoint entryPoint = (InitEntryPoint) ComposeUtils.castComponent(ActivityEntryPoint.class, (ComponentSupplier) this.owner);
            e1_2 builder = new e1_2(entryPoint.module, entryPoint.parent);
            // The result is discarded. The call exists to throw NullPointerException on a null
            // activity before the builder stores it.
            activity.getClass();
            builder.d = activity;
            InitModule module = (InitModule) builder.b;
            InitEntryPoint parent = (InitEntryPoint) builder.c;
            return new InitComponent(module, parent);
        }
        // If the application is exactly the base Application class, the message suggests a missing
        // manifest name. Otherwise it names the class that was found.
        String message = new StringBuilder("Hilt Activity must be attached to an @HiltAndroidApp Application. ").append(Application.class.equals(activity.getApplication().getClass()) ? "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?" : "Found: " + String.valueOf(activity.getApplication().getClass())).toString();
        throw new IllegalStateException(message);
    }
}
