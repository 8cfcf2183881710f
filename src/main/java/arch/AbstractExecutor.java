package arch;

import android.graphics.Path;
import android.graphics.Typeface;

public abstract class AbstractExecutor {
    public static AbstractExecutor defaultInstance;

    /**
     * This constructor ignores kind.
     */
    public AbstractExecutor(int kind) {
    }

    // Not every subclass provides these; calling one that is not overridden fails.
    public void setPriority(int priority) {
        throw new AbstractMethodError();
    }

    // The parameter type is unknown (g5.a_2 in the minified build); nothing calls this method.
    public void setCallback(Object taskCallback) {
        throw new AbstractMethodError();
    }

    public void setTypeface(Typeface typeface, boolean b) {
        throw new AbstractMethodError();
    }

    /**
     * The only method that every subclass must implement.
     */
    public abstract boolean isMainThread();

    public Path createPath(float startX, float startY, float endX, float endY) {
        throw new AbstractMethodError();
    }

}
