/*
 * Holds one lesson's display, access and progress state and passes it between Android components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same fields in the
 * same order with the same types, and booleans travel as the ints 1 and 0. getProgress reports
 * full progress once any stars are earned and otherwise returns the stored progress value.
 */
package com.alnetor.ewaapp.presentation.courses.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.alnetor.ewaapp.api.models.ImageModel

data class CourseLesson(
        val lessonId: String = "",
        val origin: String = "",
        val courseId: String = "",
        val title: String = "",
        val image: ImageModel? = null,
        val isFree: Boolean = false,
        val promoAction: String = "",
        val userHasAccess: Boolean = false,
        val startEarned: Int = 0,
        val isComplete: Boolean = false,
        val isLocked: Boolean = false,
        private val progress: Double = 0.0
): Parcelable {

    // A lesson with earned stars counts as fully done.
    fun getProgress(): Double {
        // For example, startEarned 2 with progress 0.4 returns 1.0, while startEarned 0 with
        // progress 0.4 returns 0.4.
        return if (startEarned > 0) MAX_PROGRESS else progress
    }

    companion object {
        private const val MAX_PROGRESS = 1.0

        @JvmField
        val CREATOR = object : Parcelable.Creator<CourseLesson> {
            override fun createFromParcel(parcel: Parcel): CourseLesson {
                // Fields are read in exactly the order writeToParcel writes them. The !! calls
                // rely on writeToParcel having written non-null strings, which its non-null String
                // fields provide.
                return CourseLesson(
                    lessonId = parcel.readString()!!,
                    origin = parcel.readString()!!,
                    courseId = parcel.readString()!!,
                    title = parcel.readString()!!,
                    image = parcel.readParcelable<ImageModel>(CourseLesson::class.java.classLoader),
                    isFree = parcel.readInt() != 0,
                    promoAction = parcel.readString()!!,
                    userHasAccess = parcel.readInt() != 0,
                    startEarned = parcel.readInt(),
                    isComplete = parcel.readInt() != 0,
                    isLocked = parcel.readInt() != 0,
                    progress = parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<CourseLesson?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the parcel layout, so a new field has to be added at the same
     * position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lessonId)
        parcel.writeString(origin)
        parcel.writeString(courseId)
        parcel.writeString(title)
        parcel.writeParcelable(image, flags)
        parcel.writeInt(if (isFree) 1 else 0)
        parcel.writeString(promoAction)
        parcel.writeInt(if (userHasAccess) 1 else 0)
        parcel.writeInt(startEarned)
        parcel.writeInt(if (isComplete) 1 else 0)
        parcel.writeInt(if (isLocked) 1 else 0)
        // This writes the raw stored progress, not getProgress, so the earned-star override is
        // applied again after reading.
        parcel.writeDouble(progress)
    }
}
