/*
 * Lazily creates and caches the dependency component for an activity, with the mode chosen by the
 * constructor used. With a plain Activity (kind 0), it builds an InitComponent from an entry point
 * read from a second holder made for the same activity as a ComponentActivity. With a
 * ComponentActivity (kind 1), it fetches the activity-retained component held by a
 * ComponentViewModel through ViewModelProvider. Both paths use double-checked locking on the
 * volatile component field and lock, so the component is built at most once per holder.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.init.InitComponent;
import app.init.InitEntryPoint;
import app.init.ApplicationComponent;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.components.ActivityRetainedComponent;

import app.retain.ComponentFactory;

import dagger.hilt.internal.GeneratedComponentManager;

public final class ActivityComponentHolder implements GeneratedComponentManager<Object> {
    public final int kind;
    public final Activity activity;
    /**
     * Volatile so that the unlocked first null check in generatedComponent sees a fully published
     * component; null means not created yet.
     */
    public volatile Object component = null;
    public final Object lock;
    public final Object owner;

    public ActivityComponentHolder(Activity activity) {
        this.kind = 0;
        this.lock = new Object();
        this.activity = activity;
        // The nested kind-1 holder is the source that createComponent reads its entry point from;
        // the cast throws ClassCastException if the activity is not a ComponentActivity.
        this.owner = new ActivityComponentHolder((ComponentActivity) activity);
    }

    public ActivityComponentHolder(ComponentActivity activity) {
        this.kind = 1;
        this.lock = new Object();
        this.activity = activity;
        // Here the activity itself is the owner, and generatedComponent passes it as the Context
        // to ComponentFactory.
        this.owner = activity;
    }

    @Override
    public final Object generatedComponent() {
        switch (this.kind) {
            case 0:
                // The outer check skips the lock once the component exists, and the inner check
                // keeps two threads that both saw null from creating two components.
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = createComponent();
                        }
                    }
                }
                return this.component;
            default:
                if (((ActivityRetainedComponent) this.component) == null) {
                    synchronized (this.lock) {
                        if (((ActivityRetainedComponent) this.component) == null) {
                            // ViewModelProvider returns the ComponentViewModel already in the
                            // activity's store if there is one, and only otherwise uses
                            // ComponentFactory to create it, so repeated calls reach the same
                            // retained component.
                            this.component = ((ComponentViewModel) new ViewModelProvider((ViewModelStoreOwner) this.activity, new ComponentFactory(this, 1, (Context) this.owner)).get(ComponentViewModel.class)).component;
                        }
                    }
                }
                return (ActivityRetainedComponent) this.component;
        }
    }

    /**
     * Works only when the Application implements GeneratedComponentManager. EntryPoints.get reads
     * the kind-1 owner's generated component, so building a kind-0 component first triggers the
     * retained-component lookup.
     */
    public final InitComponent createComponent() {
        Activity activity = this.activity;
        if (activity.getApplication() instanceof GeneratedComponentManager) {
            InitEntryPoint entryPoint = (InitEntryPoint) EntryPoints.get((GeneratedComponentManager<?>) this.owner, ActivityEntryPoint.class);
            // The result is discarded. The call exists to throw NullPointerException on a null
            // activity.
            activity.getClass();
            ApplicationComponent module = entryPoint.module;
            InitEntryPoint parent = entryPoint.parent;
            return new InitComponent(module, parent);
        }
        // The message covers two cases: the application is exactly android.app.Application, which
        // points to a missing android:name in the manifest, or it is some other class, whose name
        // follows 'Found: '.
        String message = new StringBuilder("Hilt Activity must be attached to an @HiltAndroidApp Application. ").append(Application.class.equals(activity.getApplication().getClass()) ? "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?" : "Found: " + String.valueOf(activity.getApplication().getClass())).toString();
        throw new IllegalStateException(message);
    }
}
