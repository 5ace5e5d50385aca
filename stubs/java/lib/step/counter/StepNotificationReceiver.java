// Stands in for the step-counter library's receiver base for taps on its step notification; the
// notification is not rebuilt, so the app's subclass decides what a tap does.
package lib.step.counter;

import android.content.BroadcastReceiver;

public abstract class StepNotificationReceiver extends BroadcastReceiver {
}
