/*
 * Holds a tapped book word's id with its x and y coordinates.
 */
package com.alnetor.ewaapp.books.reader.presentation

class PositionClickedItem(val bookWordId: String, val x: Int, val y: Int)
