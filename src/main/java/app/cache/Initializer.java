/*
 * Abstract setup step given the Application, reporting a boolean result.
 */
package app.cache;

import android.app.Application;

public abstract class Initializer {

    public abstract boolean init(Application application);

}
