/*
 * Holds the bucket chosen for one experiment and a copy of that bucket's parameters, refilled by
 * selectBucket from the ExperimentModel.
 */
package app.cheats

import com.melnora.simplysingdroid.model.experiments.ExperimentModel

class CheatExperimentSelection(
    val experimentModel: ExperimentModel
) {
    var bucketName: String = "N/A"
    val parameters = mutableMapOf<String, Any>()

    fun selectBucket(selectedName: String?) {
        if (selectedName == null) {
            bucketName = "N/A"
            parameters.clear()
        } else {
            bucketName = selectedName
            // An unknown name still sets bucketName but leaves the previous parameters in place.
            experimentModel.getBucketFromName(bucketName)?.let { bucket ->
                parameters.clear()
                bucket.entries.forEach { parameters[it.key] = it.value }
            }
        }
    }
}
