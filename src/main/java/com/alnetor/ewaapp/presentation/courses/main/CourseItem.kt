/*
 * Pairs one Course with the course list's item type.
 */
package com.alnetor.ewaapp.presentation.courses.main

import com.alnetor.ewaapp.presentation.courses.domain.entity.Course

data class CourseItem(val course: Course) : MainCoursesItem()
