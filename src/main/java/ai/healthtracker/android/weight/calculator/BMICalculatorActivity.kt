package ai.healthtracker.android.weight.calculator

import ai.healthtracker.android.base.activity.BaseActivity
import android.os.Bundle
import blood.heartrate.bloodsugar.blood.R

/**
 * Host of the route /bmi/calculator (the home card's BMI card and the exit prompt open it): the
 * calculator and its result, in the navigation graph nav_bmi_calculator.
 */
class BMICalculatorActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bmi_calculator)
    }
}
