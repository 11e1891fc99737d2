/*
 * Connects the feedback screen to FeedBackApi. Attaching a view creates the API with this
 * presenter's tag, submitFeedback queues a view action that starts the request, and detaching
 * cancels requests carrying that tag. Both success and error reach the view through showFeedback,
 * with null on error. The data store's start is called before each request and its finish after
 * either outcome.
 */
package com.dalbedor.framelibrary.feedback;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalbedor.baselibrary.mvp.base.presenter.DeferredPresenter;
import com.dalbedor.framelibrary.holder.BasePresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.model.data.AddressInfoBean;

import java.util.Map;

public class FeedBackPresenter extends BasePresenter<FeedbackView> {

    private FeedBackApi api;

    public FeedBackPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(@NonNull FeedbackView view) {
        super.attachView(view);
        // The API exists only after attachView, and both submitFeedback's action and detachView
        // use it.
        api = new FeedBackApi(getTag());
    }


    public void submitFeedback(final Map map) {
        enqueue(new DeferredPresenter.ViewAction<FeedbackView>() {
            @Override
            public void apply(@NonNull FeedbackView view) {
                api.submitFeedback(map, new BaseHttpCallback<AddressInfoBean>(null, false) {
                    @Override
                    public void onSuccess(AddressInfoBean result) {
                        // The result is passed to the view unchanged; showFeedback decides the
                        // dialog from its status.
                        FeedBackPresenter.this.getView().showFeedback(result);
                        FeedBackPresenter.this.getDataStore().finish();
                    }

                    @Override
                    protected void handleError(Exception exception) {
                        // Null tells the view to show the generic request-error dialog.
                        FeedBackPresenter.this.getView().showFeedback(null);
                        FeedBackPresenter.this.getDataStore().finish();
                    }

                    @Override
                    public void onPreExecute() {
                        // Paired with finish() in both onSuccess and handleError.
                        FeedBackPresenter.this.getDataStore().start();
                    }

                    @Override
                    public void onLoginExpired() {
                        // super调用完成一些默认操作。
                        super.onLoginExpired();
                        // After the callback's default handling, the presenter's own hook runs,
                        // which the activity overrides to post a login event.
                        FeedBackPresenter.this.onLoginExpired();

                    }
                });
            }
        });

    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels outstanding requests made with this presenter's tag.
        api.cancelRequstByTag(getTag());
    }
}
