package repository

import ai.healthtracker.android.base.core.data.BMIRecordDao

/**
 * The BMI view model reads and writes weight records through this dao.
 */
class BMIRecordRepository(val dao: BMIRecordDao)
