/*
 * Observes a loading Resource for the splash screen and acts on its status. It hides or shows the
 * progress bar, opens the main screen when loading succeeds, or shows the message and closes the
 * splash. Null values are ignored.
 */
package app.ui.imageloading;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.dalneren.gurdwarabanglasahib.apis.Resource;
import com.dalneren.gurdwarabanglasahib.ui.MainActivity;
import com.dalneren.gurdwarabanglasahib.ui.SplashActivity;
import com.dalneren.gurdwarabanglasahib.util.ContextExtensionsKt;
import com.dalneren.gurdwarabanglasahib.util.PrefeUtil;

public final class SplashStatusObserver<T> implements Observer<T> {
    public final SplashActivity activity;

    public SplashStatusObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onChanged(T value) {
        Resource resource = (Resource) value;
        if (resource != null) {
            // Status ordinal: 0 opens the main screen, 1 reports the message and closes, 2 shows progress
            int ordinal = resource.getStatus().ordinal();
            if (ordinal == 0) {
                SplashActivity.getProgressBar(this.activity).setVisibility(View.GONE);
                PrefeUtil.INSTANCE.save("dv", Integer.valueOf(0));
                Intent intent = new Intent(this.activity, MainActivity.class);
                // These flags start the main screen in a new task and clear the current one, so
                // pressing back does not return to the splash screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.activity.startActivity(intent);
            } else if (ordinal == 1) {
                SplashActivity.getProgressBar(this.activity).setVisibility(View.GONE);
                // The message is shown for the long duration and logged as text, where a null
                // message becomes "null"; finishing then closes the splash without opening another
                // screen.
                Toast.makeText(this.activity, resource.getMessage(), Toast.LENGTH_LONG).show();
                ContextExtensionsKt.info(String.valueOf(resource.getMessage()));
                this.activity.finish();
            } else if (ordinal == 2) {
                SplashActivity.getProgressBar(this.activity).setVisibility(View.VISIBLE);
            }
        }
    }
}
