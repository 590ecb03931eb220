package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Super class of Home, the land-area screens, the compass and the level.
 */
public class BaseActivity extends AppCompatActivity {
}
