package bmi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow

/** The calculator's state: the sex picked (0, 1 or 2), as the screen shows it. */
class BmiViewModel : ViewModel() {
    val sex = MutableLiveData<Int>()

    val sexFlow: Flow<Int> = sex.asFlow()
}
