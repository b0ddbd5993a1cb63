/*
 * Provides the three transform stages that JsonRpcClient composes into its request chain. The
 * constructor overload that is used sets kind and stores its argument, and apply switches on kind.
 * Kind 0 checks the RPC result and reports authorization failures, and kind 1 runs the request on
 * the IO scheduler and delivers the result on the main thread. Any other kind resumes after an
 * error with a DispatchTask built from the URL.
 */
package app.net;

import app.base.DispatchTask;

import thermostat.ErrorHandlingConsumer;

import app.device.RpcResponseMapper;

import java.util.Objects;

import app.network.HttpClientHolder;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

// 根据所用的构造方法选择对请求的变换方式
public final class PipelineStep implements SingleTransformer {
    /**
     * Set only by the constructors: 0 for a client, 1 for a holder, 2 for a URL.
     */
    public final int kind;
    /**
     * For kinds 0 and 1 the value is only checked for null in apply; only kind 2 uses its value.
     */
    public final Object arg;

    public PipelineStep(JsonRpcClient client) {
        this.kind = 0;
        this.arg = client;
    }

    public PipelineStep(HttpClientHolder holder) {
        this.kind = 1;
        this.arg = holder;
    }

    public PipelineStep(String url) {
        this.kind = 2;
        this.arg = url;
    }

    @Override
    public final SingleSource apply(Single deviceRequest) {
        switch (this.kind) {
            case 0:
                Objects.requireNonNull((JsonRpcClient) this.arg);
                RpcResponseMapper rpcResponseMapper = RpcResponseMapper.rpcResultChecker;
                // doOnError reports the error without consuming it, so the error still reaches the
                // subscriber.
                return deviceRequest.map(rpcResponseMapper).doOnError(ErrorHandlingConsumer.REPORT_AUTH_FAILURE);

            case 1:
                Objects.requireNonNull((HttpClientHolder) this.arg);

                // The request runs on Schedulers.io() and its result is delivered on the main
                // thread.
                Scheduler scheduler = Schedulers.io();
                Objects.requireNonNull(scheduler, "scheduler is null");
                Single scheduledRequest = deviceRequest.subscribeOn(scheduler);
                Scheduler resultScheduler = AndroidSchedulers.mainThread();
                return scheduledRequest.observeOn(resultScheduler);

            default:
                // An upstream error is replaced by the Single that dispatchTask returns for that
                // error; kind is 2 here, since no constructor sets any other value.
                DispatchTask dispatchTask = new DispatchTask((String) this.arg);
                return deviceRequest.onErrorResumeNext(dispatchTask);
        }
    }
}
