/*
 * Shows the area figures sent by LandArea_Measurement and offers a button back to a new input
 * form. The labels depend on the static LandArea_Measurement.isInchMode: square metres and
 * centimetres when it is false, and square feet, yards and inches when it is true. The values are
 * read from the launching intent's extras under the keys "key", "ke" and "k".
 */
package free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter.landarea;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import base.BaseActivity;
import free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter.R;

public class Land_measuresecond extends BaseActivity {
    TextView resultText;

    Button actionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        resultText = (TextView) findViewById(R.id.text1);
        actionButton = (Button) findViewById(R.id.btn1);

        if (LandArea_Measurement.isInchMode == false) {
            Bundle bundle = getIntent().getExtras();
            // Bundle.getDouble returns 0.0 for an absent key, so a value that the calculating
            // branch did not send is shown as 0.0.
            double squareMetres = bundle.getDouble("key");
            double squareCentimetres = bundle.getDouble("ke");

            resultText.setText("Land Area is:   \n" + squareMetres + " m2\n" +
                    squareCentimetres + " cm2");
        } else if (LandArea_Measurement.isInchMode) {
            Bundle bundle = getIntent().getExtras();
            double squareFeet = bundle.getDouble("key");
            double squareYards = bundle.getDouble("ke");
            double squareInches = bundle.getDouble("k");

            // Doubles are concatenated with their default string form, so an area of 100 shows as
            // "100.0" and is not rounded.
            resultText.setText("Land Area is:    \n" + squareFeet + " ft2\n" +
                    squareYards + "  yd2\n" +
                    squareInches + "  in2");
        }
        actionButton.setOnClickListener(new BackClickListener());
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    protected void onResume() {

        super.onResume();
    }

    class BackClickListener implements View.OnClickListener {
        BackClickListener() {
        }

        /**
         * Starts a fresh LandArea_Measurement and finishes this screen, so the result does not
         * remain on the back stack beneath the new form.
         */
        public void onClick(View v) {
            Intent i3;
            if (LandArea_Measurement.isInchMode) {
                i3 = new Intent(Land_measuresecond.this, LandArea_Measurement.class);
                startActivity(i3);
                finish();

            } else if (LandArea_Measurement.isInchMode) {
                return;
            } else {
                i3 = new Intent(Land_measuresecond.this, LandArea_Measurement.class);
                startActivity(i3);
                finish();
            }

        }
    }
}
