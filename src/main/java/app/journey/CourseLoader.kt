/*
 * Reads the course catalogue JSON whose file name comes from an experiment (falling back to a
 * default name), inflates each course's content, and maps every journey item id to the id of its
 * course. Loading runs from init, so courses is set once construction finishes.
 */
package app.journey

import app.experiments.ExperimentsManager
import app.files.CachedFileStore
import assets.AssetManager
import com.melnora.simplysingdroid.model.journey.Courses

class CourseLoader(
    private val fileLocator: CachedFileStore,
    private val assetManager: AssetManager,
    private val experiments: ExperimentsManager,
) {

    lateinit var courses: Courses
    /**
     * When one item id appears in two courses, the later course in the list wins; entries from an
     * earlier load stay unless overwritten.
     */
    val courseIdByItemId = mutableMapOf<String, String>()

    init {
        loadCourses()
    }

    fun loadCourses() {
        val coursesFilename = experiments.getStringExperiment("coursesFilename", "EssenceJourney.json")
        // The cast throws if readJson returns null or a non-Courses value, and that exception
        // escapes the constructor.
        courses = fileLocator.readJson(Courses::class.java, coursesFilename, null) as Courses
        courses.courses.forEach { course ->
            course.inflateCourseContent(fileLocator, assetManager)
            course.journey.journeyItems.forEach { item ->
                courseIdByItemId[item.id] = course.id
            }
        }
    }
}
