/*
 * Fieldless marker class whose type alone distinguishes it from others.
 */
package com.alnetor.ewaapp.rx.events

class CloseGameDuelRxEvent
