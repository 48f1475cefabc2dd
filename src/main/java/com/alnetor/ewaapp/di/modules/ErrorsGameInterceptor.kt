package com.alnetor.ewaapp.di.modules

class ErrorsGameInterceptor(
    endpointProvider: EndpointProvider
) : ErrorsInterceptor(endpointProvider) {

    override fun changeEndpoint() {
        endpointProvider.switchToNextGameDuelsEndpoint()
    }
}
