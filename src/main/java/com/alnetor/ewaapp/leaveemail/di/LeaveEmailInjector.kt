/*
 * Keeps one lazily built LeaveEmailComponent in a process-wide instance, so the dialog and its
 * presenter share dialog-scoped objects until clear() is called.
 */
package com.alnetor.ewaapp.leaveemail.di

import com.alnetor.ewaapp.EwaApp

class LeaveEmailInjector {
    private var component: LeaveEmailComponent? = null

    companion object {
        private var instance: LeaveEmailInjector? = null

        fun getInstance(): LeaveEmailInjector {
            if (instance == null) {
                instance = LeaveEmailInjector()
            }
            return instance!!
        }

        /**
         * Drops both the component and the instance, so the next getComponent builds a new
         * subcomponent with a new repository.
         */
        fun clear(){
            instance?.component = null
            instance = null
        }
    }

    fun getComponent(): LeaveEmailComponent{
        if(component == null){
            component = EwaApp.getInstance()?.appComponent?.makeLeaveEmailComponent(LeaveEmailModule())
        }
        return component!!
    }

}
