package app.cheats2

import com.melnora.simplysingdroid.services.cheats.CheatsManager

/**
 * Emits a refresh trigger on the cheats manager's flow.
 */
class CheatsStateCollector(
    private val owner: CheatsManager
) {
    suspend fun collect() {
        // Each call emits one Unit for collectors of refreshTrigger.
        owner.refreshTrigger.emit(Unit)
    }
}
