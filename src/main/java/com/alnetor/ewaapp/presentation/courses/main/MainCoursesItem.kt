package com.alnetor.ewaapp.presentation.courses.main

/**
 * An item of the courses list: a course card or the knocker (sale offer) card.
 */
abstract class MainCoursesItem

/**
 * The knocker card; shown at most once, at the top of the list.
 */
object KnockerItem : MainCoursesItem()
