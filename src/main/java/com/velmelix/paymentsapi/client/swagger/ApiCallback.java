package com.velmelix.paymentsapi.client.swagger;

import java.util.List;
import java.util.Map;

/**
 * Callback for an API call whose result is deserialized into T. The progress methods give the
 * bytes written or read so far and the body's content length. done is true once the body has been
 * fully written or read.
 */
public interface ApiCallback<T> {
  /**
   * This is called when the API call fails.
   *
   * @param e {@link ApiException} instance containing information about the failure. Returns a description of the exception that occurred. Returns the response details of the exception.
   * @param statusCode status code of the response if any
   * @param responseHeaders headers of the response if any
  */
  void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders);

  /**
   * This is called when the API call succeeded.
   *
   * @param result result The result deserialized into the runtime provided type.
   * @param statusCode status code of the response if any
   * @param responseHeaders headers of the response if any
  */
  void onSuccess(T result, int statusCode, Map<String, List<String>> responseHeaders);

  /**
   * This is called when the API upload processing.
   *
   * @param bytesWritten  bytes Written.
   * @param contentLength content length of request body.
   * @param done whether the request body has been completely written.
  */
  void onUploadProgress(long bytesWritten, long contentLength, boolean done);

  /**
   * This is called when the API download processing.
   *
   * @param bytesRead  bytes read.
   * @param contentLength content length of the response.
   * @param done whether the response body has been completely read.
  */
  void onDownloadProgress(long bytesRead, long contentLength, boolean done);
}
