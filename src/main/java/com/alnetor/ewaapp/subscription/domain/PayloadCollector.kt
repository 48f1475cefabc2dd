/*
 * Adds setters for the remote config source type, onboarding language and source page to
 * PayloadProvider.
 */
package com.alnetor.ewaapp.subscription.domain

interface PayloadCollector : PayloadProvider  {
    fun setRemoteConfigSourceType(remoteConfigSourceType: RemoteConfigSourceType)
    fun setOnboardingLanguage(onboardingLanguage:String?)
    fun setSourcePage(sourcePage:String?)
}
