/*
 * Opens MainMobileActivity at once and finishes itself, so it is not left on the back stack.
 */
package branoro.de.wearsync.home.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class SplashActivity extends AppCompatActivity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.startActivity(new Intent(this, MainMobileActivity.class));
      this.finish();
   }
}
