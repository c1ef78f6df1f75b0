/*
 * Queues BaseRequest objects and runs them on background workers. addRequest puts a request in the
 * normal or priority queue, and processQueue submits one task to the matching executor, which
 * takes the next request from that queue. Each task checks connectivity and prepares the request.
 * It then sends it directly, or, when it needs cellular data and Wi-Fi is off, first waits for a
 * cellular network (on pre-Lollipop devices, requests a host route) and sends through
 * executeRequest. Failures go to the request's onError, and containsUrl searches currentRequest
 * and both queues.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * 网络请求线程池管理
 *
 */
public class RequestScheduler {

    /**
     * Both queues are static, so every scheduler instance shares them, and RequestComparator
     * decides which request a worker takes next. 16 is only the initial capacity; put never blocks
     * because the queue grows.
     */
    public static final PriorityBlockingQueue<BaseRequest> normalQueue = new PriorityBlockingQueue<BaseRequest>(16,
            new RequestComparator());
    public static final PriorityBlockingQueue<BaseRequest> priorityQueue = new PriorityBlockingQueue<BaseRequest>(16,
            new RequestComparator());

    /**
     * The executors are static and shared too; the queue a submitted task drains is fixed by the
     * isPriority flag it was created with.
     */
    public static final RequestExecutor normalExecutor = new RequestExecutor(1,
            ExecutorProvider.getExecutor());
    public static final RequestExecutor priorityExecutor = new RequestExecutor(2,
            ExecutorProvider.getExecutor());

    /**
     * Set by whichever worker last took a request, from either executor, so it names at most one
     * in-flight request.
     */
    public BaseRequest currentRequest;
    public static RequestScheduler instance;

    /**
     * One monitor shared by every worker's cellular wait. Because notifyAll wakes all waiters,
     * each one rechecks its own callbackDone flag.
     */
    public final Object lock = new Object();
    public Context context;

    public RequestScheduler(Context context) {
        this.context = context;
    }

    /**
     * Keeps the context from the first call; later calls get the same instance whatever context
     * they pass.
     */
    public static synchronized RequestScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new RequestScheduler(context);
        }
        return instance;
    }

    /**
     * 添加一个普通的异步请求
     */
    public void addRequest(BaseRequest request) {
        // A null request is ignored and schedules no task.
        if (request != null) {
            WebLog.logDebug("添加的请求为：" + request.getTag());
            normalQueue.put(request);
            // Each added request schedules exactly one worker task, so the takes on a queue match
            // its puts.
            processQueue(false);
        }
    }

    /**
     * 添加一个异步请求
     */
    public void addRequest(BaseRequest request, boolean isPriority) {
        if (request != null) {
            WebLog.logDebug("添加的请求为：" + request.getTag());
            if (isPriority) {
                priorityQueue.put(request);
            } else {
                normalQueue.put(request);
            }
            // One flag picks both the queue and the executor, so the submitted task takes from the
            // queue just filled.
            processQueue(isPriority);
        }
    }

    /**
     * Both branches run the same steps and differ only in the executor. A task blocks in take
     * while its queue is empty, and because the queue is ordered, it may take a different request
     * than the one that triggered it.
     */
    public final void processQueue(final boolean isPriority) {
        if (isPriority) {
            priorityExecutor.execute(new Runnable() {

                @Override
                public void run() {
                    BaseRequest request = null;
                    try {
                        // The flag is already known here; the check keeps the task body the same
                        // for both executors.
                        if (isPriority) {
                            request = priorityQueue.take();
                        } else {
                            request = normalQueue.take();
                        }
                        currentRequest = request;
                        final BaseRequest finalRequest = request;
                        final long startTimestamp = System.currentTimeMillis();
                        WebLog.logDebug("开始执行请求：" + finalRequest.getUrl());
                        try {
                            // With no network the request fails at once with NETWORK_DISCONNECTED,
                            // before prepare runs.
                            if (!IpAddressUtils.isNetworkAvailable(context)) {
                                finalRequest.onError(ErrorCodes.NETWORK_DISCONNECTED);
                                return;
                            }
                            finalRequest.prepare();
                            // Requests that don't need cellular, and any request while Wi-Fi is
                            // connected, are sent with a null network.
                            if (!finalRequest.requiresCellular() || IpAddressUtils.isWifiConnected(context)) {
                                executeRequest(null, finalRequest);
                                return;
                            }

                            final Network[] cellularNetwork = new Network[1];
                            // A null answer means the state is unknown and the request goes on;
                            // only an explicit false fails with PORT_DATA_DISABLED.
                            Boolean isMobileDataEnabled = AppSignatureHelper.getInstance(context).isMobileDataEnabled();
                            if(isMobileDataEnabled != null && !isMobileDataEnabled) {
                                request.onError(ErrorCodes.PORT_DATA_DISABLED);
                                return;
                            }

                            WebLog.logDebug("executor 当前线程："+Thread.currentThread().getId());
                            // Both callbacks end this worker's wait and notify the lock. onLost leaves the network null,
                            // so the woken worker takes the failure branch.
                            final boolean[] callbackDone = new boolean[1];
                            CellularNetworkManager.getInstance(context).requestNetwork(new NetworkCallback() {
                                @Override
                                public void onAvailable(Network network) {
                                    WebLog.logDebug("onAvailable 当前线程："+Thread.currentThread().getId()+"\n 耗时：" + (System.currentTimeMillis() - startTimestamp)+"毫秒");
                                    synchronized (lock) {
                                        cellularNetwork[0] = network;
                                        callbackDone[0] = true;
                                        try {
                                            lock.notifyAll();
                                        } catch (Exception iex) {

                                        }
                                    }
                                }

                                @Override
                                public void onLost() {
                                    synchronized (lock) {
                                        callbackDone[0] = true;
                                        try {
                                            lock.notifyAll();
                                        } catch (Exception iex) {

                                        }
                                    }
                                }
                            });
                            // 等待蜂窝网络回调，最多 10 秒
                            if (cellularNetwork[0] == null) {
                                synchronized (lock) {
                                    try {
                                        // callbackDone is read under the lock, so a callback that
                                        // already ran leaves it true and the loop never waits,
                                        // where a bare notify would have been lost. remaining is
                                        // recomputed from a fixed deadline, so wakeups meant for
                                        // other workers don't restart the clock: woken after 3000
                                        // ms, the next wait is about 7000 ms.
                                        long deadline = System.currentTimeMillis() + 10000;
                                        long remaining = 10000;
                                        while (!callbackDone[0] && remaining > 0) {
                                            lock.wait(remaining);
                                            remaining = deadline - System.currentTimeMillis();
                                        }
                                    } catch (InterruptedException e) {
                                    }
                                }
                            }
                            // From Lollipop on, a network still null after the wait fails the
                            // request; that covers timeout, onLost and interrupt. Otherwise the
                            // request is sent bound to the network from onAvailable.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                if (cellularNetwork[0] == null) {
                                    SdkException error = new SdkException(ErrorCodes.REQUEST_FAILED.getCode(), ErrorCodes.REQUEST_FAILED.getErrorMessage());
                                    error.setErrorMessage("蜂窝网络切换失败");
                                    finalRequest.onError(error);
                                    return;
                                } else {
                                    executeRequest(cellularNetwork[0], finalRequest);
                                    return;
                                }
                            } else {
                                boolean requestResult = false;
                                try {
                                    // Resolves the request URL's host and converts the address to
                                    // an int for the reflected requestRouteToHost(int, int) call.
                                    // Any exception in resolution or reflection fails the request.
                                    int ipAdress = IpAddressUtils.ipToInt(IpAddressUtils.resolveHost(finalRequest.getUrl()));
                                    ConnectivityManager manager = CellularNetworkManager.getInstance(context).getConnectivityManager();
                                    requestResult = (Boolean) manager.getClass()
                                            .getMethod("requestRouteToHost", new Class[]{int.class, int.class})
                                            .invoke(manager, 5, ipAdress);
                                } catch (Exception e) {
                                    SdkException error = new SdkException(ErrorCodes.REQUEST_FAILED.getCode(), ErrorCodes.REQUEST_FAILED.getErrorMessage());
                                    error.setErrorMessage("蜂窝网络切换失败，requestRouteToHost()方法调用异常！");
                                    finalRequest.onError(error);
                                    return;
                                }
                                // A false result fails the request; true sends it with a null
                                // network.
                                if (!requestResult) {
                                    SdkException error = new SdkException(ErrorCodes.REQUEST_FAILED.getCode(), ErrorCodes.REQUEST_FAILED.getErrorMessage());
                                    error.setErrorMessage("蜂窝网络切换失败.");
                                    finalRequest.onError(error);
                                    return;
                                } else {
                                    executeRequest(null, finalRequest);
                                    return;
                                }
                            }
                        } catch (Throwable throwable) {
                            // Anything thrown by prepare, sending or delivery ends here. An
                            // SdkException is passed on as is, and any other throwable is wrapped
                            // with code 1 and its message.
                            SdkException sdkException;
                            if (throwable instanceof SdkException) {
                                sdkException = (SdkException) throwable;
                            } else {
                                sdkException = new SdkException(1, throwable.getMessage());
                            }
                            WebLog.logDebug("请求失败：" + "requestUrl:" + finalRequest.getUrl() + ", response:" + sdkException.getErrorMessage());
                            finalRequest.onError(sdkException);
                        } finally {
                            // The other executor may have replaced currentRequest meanwhile;
                            // clearing only when it still holds this request keeps that other one
                            // visible to containsUrl.
                            if (currentRequest == finalRequest) {
                                currentRequest = null;
                            }
                        }
                    } catch (InterruptedException e) {
                        // take() 等待时可能被中断
                        e.printStackTrace();
                    }

                }
            });
        } else {
            // Same steps as the priority branch, run on normalExecutor.
            normalExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    BaseRequest request = null;
                    try {
                        if (isPriority) {
                            request = priorityQueue.take();
                        } else {
                            request = normalQueue.take();
                        }
                        currentRequest = request;
                        final BaseRequest finalRequest = request;
                        final long startTimestamp = System.currentTimeMillis();
                        WebLog.logDebug("开始执行请求：" + finalRequest.getUrl());
                        try {
                            if (!IpAddressUtils.isNetworkAvailable(context)) {
                                finalRequest.onError(ErrorCodes.NETWORK_DISCONNECTED);
                                return;
                            }
                            finalRequest.prepare();
                            // Not needing cellular, or having Wi-Fi, sends directly with a null
                            // network.
                            if (!finalRequest.requiresCellular() || IpAddressUtils.isWifiConnected(context)) {
                                executeRequest(null, finalRequest);
                                return;
                            }
                            final Network[] cellularNetwork = new Network[1];
                            Boolean isMobileDataEnabled = AppSignatureHelper.getInstance(context).isMobileDataEnabled();
                            // Only an explicit false stops the request; null lets it continue.
                            if(isMobileDataEnabled != null && !isMobileDataEnabled) {
                                request.onError(ErrorCodes.PORT_DATA_DISABLED);
                                return;
                            }

                            WebLog.logDebug("executor 当前线程："+Thread.currentThread().getId());
                            // Set by either callback under lock, so the wait below can tell a
                            // finished callback from a timeout.
                            final boolean[] callbackDone = new boolean[1];
                            CellularNetworkManager.getInstance(context).requestNetwork(new NetworkCallback() {
                                @Override
                                public void onAvailable(Network network) {
                                    WebLog.logDebug("onAvailable 当前线程："+Thread.currentThread().getId()+"\n 耗时：" + (System.currentTimeMillis() - startTimestamp)+"毫秒");
                                    synchronized (lock) {
                                        cellularNetwork[0] = network;
                                        callbackDone[0] = true;
                                        try {
                                            lock.notifyAll();
                                        } catch (Exception iex) {

                                        }
                                    }
                                }

                                @Override
                                public void onLost() {
                                    synchronized (lock) {
                                        callbackDone[0] = true;
                                        try {
                                            lock.notifyAll();
                                        } catch (Exception iex) {

                                        }
                                    }
                                }
                            });
                            // 等待蜂窝网络回调，最多 10 秒
                            if (cellularNetwork[0] == null) {
                                // Waits against a fixed deadline, so wakeups from other workers
                                // sharing lock don't extend it.
                                synchronized (lock) {
                                    try {
                                        long deadline = System.currentTimeMillis() + 10000;
                                        long remaining = 10000;
                                        while (!callbackDone[0] && remaining > 0) {
                                            lock.wait(remaining);
                                            remaining = deadline - System.currentTimeMillis();
                                        }
                                    } catch (InterruptedException e) {
                                    }
                                }
                            }
                            // From Lollipop on, no network means failure; otherwise the request is
                            // sent on the obtained network.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                if (cellularNetwork[0] == null) {
                                    SdkException error = new SdkException(ErrorCodes.REQUEST_FAILED.getCode(), ErrorCodes.REQUEST_FAILED.getErrorMessage());
                                    error.setErrorMessage("蜂窝网络切换失败");
                                    finalRequest.onError(error);
                                    return;
                                } else {
                                    executeRequest(cellularNetwork[0], finalRequest);
                                    return;
                                }
                            } else {
                                boolean requestResult = false;
                                try {
                                    // Host resolution, int conversion and the reflected route
                                    // request all sit in this try, so any failure becomes a
                                    // request error.
                                    int ipAdress = IpAddressUtils.ipToInt(IpAddressUtils.resolveHost(finalRequest.getUrl()));
                                    ConnectivityManager manager = CellularNetworkManager.getInstance(context).getConnectivityManager();
                                    requestResult = (Boolean) manager.getClass()
                                            .getMethod("requestRouteToHost", new Class[]{int.class, int.class})
                                            .invoke(manager, 5, ipAdress);
                                } catch (Exception e) {
                                    SdkException error = new SdkException(ErrorCodes.REQUEST_FAILED.getCode(), ErrorCodes.REQUEST_FAILED.getErrorMessage());
                                    error.setErrorMessage("蜂窝网络切换失败，requestRouteToHost()方法调用异常！");
                                    finalRequest.onError(error);
                                    return;
                                }
                                if (!requestResult) {
                                    SdkException error = new SdkException(ErrorCodes.REQUEST_FAILED.getCode(), ErrorCodes.REQUEST_FAILED.getErrorMessage());
                                    error.setErrorMessage("蜂窝网络切换失败.");
                                    finalRequest.onError(error);
                                    return;
                                } else {
                                    executeRequest(null, finalRequest);
                                    return;
                                }
                            }
                        } catch (Throwable throwable) {
                            SdkException sdkException;
                            if (throwable instanceof SdkException) {
                                sdkException = (SdkException) throwable;
                            } else {
                                sdkException = new SdkException(1, throwable.getMessage());
                            }
                            WebLog.logDebug("请求失败：" + "requestUrl:" + finalRequest.getUrl() + ", response:" + sdkException.getErrorMessage());
                            finalRequest.onError(sdkException);
                        } finally {
                            // Cleared only if no other worker has taken a newer request meanwhile.
                            if (currentRequest == finalRequest) {
                                currentRequest = null;
                            }
                        }
                    } catch (InterruptedException e) {
                        // take() 等待时可能被中断
                        e.printStackTrace();
                    }
                }

            });
        }
    }

    /**
     * Cancelled requests are skipped and deliverResponse is not called for them. Otherwise the
     * HttpRequester response, sent on the given network or null, is delivered on this worker
     * thread.
     */
    public final void executeRequest(Network network, BaseRequest request) {
        if (!request.isCancelled()) {
            HttpClientResponse response = HttpRequester.getInstance(context).sendRequest(network, request);
            WebLog.logDebug("请求成功，requestUrl:" + request.getUrl() + ", httpClientResponse:" + response.toString());
            request.deliverResponse(response);
        } else {
            WebLog.logDebug("请求成功，requestUrl:" + request.getUrl() + ", 被主动中断了");
        }
    }

    /**
     * Matches by substring, so a short fragment matches any request whose URL contains it. The
     * in-flight request is checked first, then both queues; iterating a PriorityBlockingQueue
     * walks a snapshot, so requests added during the scan may be missed.
     */
    public boolean containsUrl(String url) {
        if (currentRequest != null) {
            if (currentRequest.getUrl().contains(url)) {
                return true;
            }
        }
        for (BaseRequest request : normalQueue) {
            if (request.getUrl().contains(url)) {
                return true;
            }
        }
        for (BaseRequest request : priorityQueue) {
            if (request.getUrl().contains(url)) {
                return true;
            }
        }
        return false;
    }
}
