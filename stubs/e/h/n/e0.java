// Stand-in for the React Native host; no JavaScript engine is rebuilt.
package e.h.n;

import android.app.Application;

public class e0 {
    public e0(Application application) {
    }
}
