package com.alnetor.ewaapp.presentation.courses

/**
 * Starts a lesson from outside the course screen (the lesson preview sheet).
 */
interface LessonStarter {
    fun startLesson(repeat: Boolean, lessonId: String)
}
