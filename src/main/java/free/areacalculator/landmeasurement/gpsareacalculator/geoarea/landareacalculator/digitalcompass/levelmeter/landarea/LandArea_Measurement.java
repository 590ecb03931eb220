/*
 * Computes a four-sided plot's area from its side lengths and opens the result screen with the
 * figures. A pair of radio buttons switches between a metre form and a feet-and-inches form and
 * sets the static isInchMode flag, which the result screen reads to label the numbers it receives.
 * On calculate, the branch is chosen by which fields are filled, not by the flag: all feet and
 * inch fields first, then all feet fields, then the four metre fields. Each branch applies
 * Brahmagupta's formula and passes its results to Land_measuresecond as doubles under the keys
 * "key", "ke" and "k".
 */
package free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter.landarea;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import base.BaseActivity;
import free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter.R;

public class LandArea_Measurement extends BaseActivity {
    /**
     * Last computed area, in square feet or square metres depending on the branch that ran; the
     * Double fields stay null until a calculation fills them.
     */
    public Double area;

    Button calculateButton;

    public Double areaSquareCentimetres;

    public Double areaSquareYards;

    public Double areaSquareInches;

    public LinearLayout inchLayout;

    public LinearLayout meterLayout;

    /**
     * Static, so it outlives this activity and is read by Land_measuresecond; it starts false,
     * matching the metre radio that onCreate checks.
     */
    public static Boolean isInchMode = false;

    public Double inches1;

    public Double inches1AsFeet;

    public Double inches2;

    public Double inches2AsFeet;

    public Double inches3;

    public Double inches3AsFeet;

    public Double inches4;

    public Double inches4AsFeet;

    RadioButton inchRadio;

    RadioButton meterRadio;

    public Double side1Metres;

    public Double side2Metres;

    public Double side3Metres;

    public Double side4Metres;

    /**
     * Half the sum of the four sides, the s in sqrt((s-a)(s-b)(s-c)(s-d)).
     */
    public Double semiPerimeter;

    public Double feet1;

    public Double feet2;

    public Double feet3;

    public Double feet4;

    public Double side1Feet;

    public Double side2Feet;

    public Double side3Feet;

    public Double side4Feet;

    public EditText side1Input;

    public EditText side2Input;

    public EditText side3Input;

    public EditText side4Input;

    public EditText feet1Input;

    public EditText inches1Input;

    public EditText feet2Input;

    public EditText inches2Input;

    public EditText feet3Input;

    public EditText inches3Input;

    public EditText feet4Input;

    public EditText inches4Input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.landarea);

        this.side1Input = (EditText) findViewById(R.id.edita);
        this.side2Input = (EditText) findViewById(R.id.editb);
        this.side3Input = (EditText) findViewById(R.id.editc);
        this.side4Input = (EditText) findViewById(R.id.editd);

        this.feet1Input = (EditText) findViewById(R.id.edita1);
        this.inches1Input = (EditText) findViewById(R.id.editb1);

        this.feet2Input = (EditText) findViewById(R.id.editc1);
        this.inches2Input = (EditText) findViewById(R.id.editd1);

        this.feet3Input = (EditText) findViewById(R.id.edite1);
        this.inches3Input = (EditText) findViewById(R.id.editf1);

        this.feet4Input = (EditText) findViewById(R.id.editg1);
        this.inches4Input = (EditText) findViewById(R.id.edith1);

        this.meterRadio = (RadioButton) findViewById(R.id.met);
        // The metre form is the default; setChecked does not call the click listeners attached
        // below, so isInchMode keeps whatever value it already has.
        this.meterRadio.setChecked(true);
        this.inchRadio = (RadioButton) findViewById(R.id.inc);

        this.calculateButton = (Button) findViewById(R.id.btn);

        this.meterLayout = findViewById(R.id.Meter);
        this.inchLayout = findViewById(R.id.Inch);

        this.meterRadio.setOnClickListener(new MeterModeClickListener());
        this.inchRadio.setOnClickListener(new InchModeClickListener());

        // A NumberFormatException from parsing any field becomes a toast here instead of ending
        // the app.
        this.calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    new CalculateClickListener().onClick(v);
                } catch (NumberFormatException e) {
                    Toast.makeText(LandArea_Measurement.this, "Enter Value", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @SuppressLint({"WrongConstant"})
    class MeterModeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Shows the metre fields and hides the feet-and-inch fields; hidden fields keep their
            // text, and calculate still checks them first when it picks a branch.
            meterLayout.setVisibility(View.VISIBLE);
            inchLayout.setVisibility(View.GONE);
            isInchMode = false;
        }
    }

    @SuppressLint({"WrongConstant"})
    class InchModeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            meterLayout.setVisibility(View.GONE);
            inchLayout.setVisibility(View.VISIBLE);
            isInchMode = true;
        }
    }

    class CalculateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent i2;
            // All eight feet and inch fields must be non-empty for this branch; if any inch field
            // is left empty, control drops to the feet-only branch below, which ignores inches.
            if ((feet1Input.getText().length() > 0) && (inches1Input.getText().length() > 0) && (feet2Input.getText().length() > 0)
                    && (inches2Input.getText().length() > 0) && (feet3Input.getText().length() > 0)
                    && (inches3Input.getText().length() > 0) && (feet4Input.getText().length() > 0)
                    && (inches4Input.getText().length() > 0)) {

                // Text that does not parse as a number throws NumberFormatException here, which the
                // listener set in onCreate turns into the "Enter Value" message.
                feet1 = Double.parseDouble(feet1Input.getText().toString());
                inches1 = Double.parseDouble(inches1Input.getText().toString());

                feet2 = Double.parseDouble(feet2Input.getText().toString());
                inches2 = Double.parseDouble(inches2Input.getText().toString());

                feet3 = Double.parseDouble(feet3Input.getText().toString());
                inches3 = Double.parseDouble(inches3Input.getText().toString());

                feet4 = Double.parseDouble(feet4Input.getText().toString());
                inches4 = Double.parseDouble(inches4Input.getText().toString());

                // Inches become fractions of a foot: 10 ft 6 in gives 10 + 6/12 = 10.5 ft.
                inches1AsFeet = inches1 / 12.0D;
                side1Feet = (feet1 + inches1AsFeet);
                inches2AsFeet = inches2 / 12.0D;
                side2Feet = (feet2 + inches2AsFeet);
                inches3AsFeet = inches3 / 12.0D;
                side3Feet = (feet3 + inches3AsFeet);
                inches4AsFeet = inches4 / 12.0D;
                side4Feet = (feet4 + inches4AsFeet);

                // Example: four sides of 10 ft give s = 20 and area = sqrt(10*10*10*10) = 100 ft2.
                // If one side is as long as the other three together, a factor is zero and so is
                // the area; if it is longer, the product is negative and Math.sqrt returns NaN.
                semiPerimeter = ((side1Feet + side2Feet + side3Feet + side4Feet) / 2.0D);
                area = Math.sqrt((semiPerimeter - side1Feet) * (semiPerimeter - side2Feet) * (semiPerimeter - side3Feet) * (semiPerimeter - side4Feet));
                // One square yard is 9 square feet: 100 ft2 gives 11.11 yd2.
                areaSquareYards = (area / 9.0D);
                // One square foot is 144 square inches, so 100 ft2 becomes 14400 in2.
                areaSquareInches = (area * 144.0D);

                // Each putExtras call merges its bundle into the intent's extras, so the result
                // screen sees all three keys; finish() then removes this form from the back stack.
                i2 = new Intent(LandArea_Measurement.this, Land_measuresecond.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("key", area);
                i2.putExtras(bundle);

                Bundle bundle2 = new Bundle();

                bundle2.putDouble("ke", areaSquareYards);
                i2.putExtras(bundle2);

                Bundle bundle3 = new Bundle();

                bundle3.putDouble("k", areaSquareInches);
                i2.putExtras(bundle3);

                startActivity(i2);
                finish();
            } else if ((feet1Input.getText().length() > 0) && (feet2Input.getText().length() > 0) &&
                    (feet3Input.getText().length() > 0) && (feet4Input.getText().length() > 0)) {

                // Same formula using whole feet only; any inch values that were typed are not
                // read.
                feet1 = Double.parseDouble(feet1Input.getText().toString());
                feet2 = Double.parseDouble(feet2Input.getText().toString());
                feet3 = Double.parseDouble(feet3Input.getText().toString());
                feet4 = Double.parseDouble(feet4Input.getText().toString());

                semiPerimeter = ((feet1 + feet2 + feet3 + feet4) / 2.0D);
                area = Math.sqrt((semiPerimeter - feet1) * (semiPerimeter - feet2) * (semiPerimeter - feet3) * (semiPerimeter - feet4));
                areaSquareYards = (area / 9.0D);
                areaSquareInches = (area * 144.0D);

                i2 = new Intent(LandArea_Measurement.this, Land_measuresecond.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("key", area);
                i2.putExtras(bundle);

                Bundle bundle2 = new Bundle();

                bundle2.putDouble("ke", areaSquareYards);
                i2.putExtras(bundle2);

                Bundle bundle3 = new Bundle();

                bundle3.putDouble("k", areaSquareInches);
                i2.putExtras(bundle3);

                startActivity(i2);
                finish();
            } else if ((side1Input.getText().length() > 0) && (side2Input.getText().length() > 0) && (side3Input.getText().length() > 0)
                    && (side4Input.getText().length() > 0)) {

                // Metre branch, reached only when neither feet branch applies.
                side1Metres = Double.parseDouble(side1Input.getText().toString());
                side2Metres = Double.parseDouble(side2Input.getText().toString());
                side3Metres = Double.parseDouble(side3Input.getText().toString());
                side4Metres = Double.parseDouble(side4Input.getText().toString());

                semiPerimeter = ((side1Metres + side2Metres + side3Metres + side4Metres) / 2.0D);
                Log.d("check", semiPerimeter + "");
                area = Math.sqrt((semiPerimeter - side1Metres) * (semiPerimeter - side2Metres) * (semiPerimeter - side3Metres)
                        * (semiPerimeter - side4Metres));

                // One square metre is 10 000 square centimetres, so the same square root is
                // scaled: 100 m2 becomes 1 000 000 cm2.
                LandArea_Measurement.this.areaSquareCentimetres = (Math.sqrt((semiPerimeter - side1Metres) * (semiPerimeter - side2Metres) * (semiPerimeter - side3Metres)
                        * (semiPerimeter - side4Metres)) * 10000.0D);
                Log.d("check", areaSquareCentimetres + "");

                // Only "key" and "ke" are sent here, and finish() is not called, so this form
                // stays beneath the result screen.
                i2 = new Intent(LandArea_Measurement.this, Land_measuresecond.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("key", area);
                i2.putExtras(bundle);

                Bundle bundle2 = new Bundle();

                bundle2.putDouble("ke", areaSquareCentimetres);
                i2.putExtras(bundle2);
                startActivity(i2);
            } else {
                // Reached when none of the three forms is completely filled.
                Toast.makeText(LandArea_Measurement.this, "Enter Value", Toast.LENGTH_LONG).show();
            }

        }
    }
}
