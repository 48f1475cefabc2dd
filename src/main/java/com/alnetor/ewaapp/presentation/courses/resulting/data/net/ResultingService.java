/*
 * Declares one call that completes a lesson, given its identifier and a request body, and returns
 * an RxJava Single that emits a single ResultingResponse or an error.
 */
package com.alnetor.ewaapp.presentation.courses.resulting.data.net;

import com.alnetor.ewaapp.presentation.courses.resulting.data.entity.ResultingRequestBody;
import com.alnetor.ewaapp.presentation.courses.resulting.data.entity.ResultingResponse;

import io.reactivex.Single;

public interface ResultingService {

    /**
     * Завершение урока
     * @param lessonUuid ИД урока
     */
    Single<ResultingResponse> completeLesson(
            String lessonUuid,
            ResultingRequestBody body
    );
}
