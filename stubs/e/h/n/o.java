// Stand-in for the React Native activity: takes the host from its application and renders nothing.
package e.h.n;

import android.app.Activity;
import android.os.Bundle;

public abstract class o extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((t) getApplication()).a();
    }
}
