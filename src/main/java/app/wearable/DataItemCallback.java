/*
 * Turns a data item response into a DataItemResult, converting the code with StatusUtil.
 */
package app.wearable;

final class DataItemCallback extends ResultCallbacks {
    public DataItemCallback(n5.c_2 resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onDataItemResponse(DataItemResponse response) {
        deliverResult(new DataItemResult(StatusUtil.toStatus(response.statusCode), response.payload));
    }
}
