package repository

import ai.healthtracker.android.base.core.data.MedReminderDao

/**
 * The medication screen reads and writes its dose times through this dao.
 */
class MedReminderRepository(val dao: MedReminderDao)
