// Stands in for the step-counter library's step service interface (the library is not served).
package lib.step.counter;

import android.os.RemoteException;

public interface StepService {

    /** The steps counted so far. */
    int getCurrentSteps() throws RemoteException;
}
