package app.net;

import app.base.DispatchTask;

import thermostat.ErrorHandlingConsumer;

import app.device.RpcResponseMapper;

import java.util.Objects;

import app.network.HttpClientHolder;

import request.DeviceRequest;
import request.RequestSource;
import request.RequestTransformer;
import request.Schedulers;

import rx.MappedRequest;
import rx.PeekingRequest;
import rx.ResultScheduledRequest;
import rx.ScheduledRequest;

import schedulers.RxSchedulers;

import threads.ThreadScheduler;

// 根据所用的构造方法选择对请求的变换方式
public final class PipelineStep implements RequestTransformer {
    public final int kind;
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
    public final RequestSource apply(DeviceRequest deviceRequest) {
        switch (this.kind) {
            case 0:
                // The client only has to be non-null; the step checks the RPC result and reports
                // session errors on failure.
                Objects.requireNonNull((JsonRpcClient) this.arg);
                RpcResponseMapper rpcResponseMapper = RpcResponseMapper.rpcResultChecker;
                return new MappedRequest(deviceRequest, rpcResponseMapper).doOnError(ErrorHandlingConsumer.REPORT_SESSION_ERROR);

            case 1:
                Objects.requireNonNull((HttpClientHolder) this.arg);

                // The request runs on RxSchedulers.scheduler and its result is delivered on
                // ThreadScheduler.get().
                Schedulers scheduler = RxSchedulers.scheduler;
                Objects.requireNonNull(scheduler, "scheduler is null");
                ScheduledRequest scheduledRequest = new ScheduledRequest(deviceRequest, scheduler);
                Schedulers resultScheduler = ThreadScheduler.get();
                return new ResultScheduledRequest(scheduledRequest, resultScheduler);

            // Only kind 2 reaches here, so arg is the URL string.
            default:
                DispatchTask dispatchTask = new DispatchTask((String) this.arg);
                return new PeekingRequest(deviceRequest, dispatchTask);
        }
    }
}
