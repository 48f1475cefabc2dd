package com.alnetor.ewaapp.presentation.courses.lesson.presentation.dialogs

/**
 * Navigation out of the dialog lesson screen.
 */
interface DialogLessonRouter {
    fun moveToCourses()
    fun moveToSendFeedback(exerciseId: String)
}
