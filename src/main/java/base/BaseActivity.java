package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common super class of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {
}
