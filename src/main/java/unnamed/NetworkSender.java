/*
 * Sends NetworkRequests over HTTP and retries failed ones on a scheduled thread pool. execute
 * builds a HeaderInjector, opens a POST or plain handle, writes any BodyRequest body, then parses
 * a NetworkResponse for the listener. An IOException goes to handleFailure, which either schedules
 * another execute or reports a final response. HeaderInjector replaces the shared configuration
 * field on every attempt, and inFlightCount is decremented when a request succeeds or finally
 * fails.
 */
package unnamed;

import com.forter.mobile.fortersdk.api.ForterClient;
import com.forter.mobile.fortersdk.models.ForterSDKConfiguration;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class NetworkSender {
    public final ScheduledExecutorService scheduler;
    public final HttpClient transport = new HttpClient(new HttpConnectionFactory());
    public final AtomicInteger inFlightCount = new AtomicInteger(0);

    public ForterSDKConfiguration configuration = null;

    public NetworkSender() {
        this.configuration = ForterClient.getInstance().getCurrentConfiguration();

        // A missing configuration or a non-positive pool size falls back to a single thread.
        int threadPoolSize = (configuration != null && configuration.getNetworkExecutorThreadPoolSize() > 0) ? configuration.getNetworkExecutorThreadPoolSize() : 1;
        scheduler = Executors.newScheduledThreadPool(threadPoolSize);
    }

    public final void handleFailure(final NetworkRequest request, final IOException ex) {
        try {
            // The check uses the count before it is incremented. With max retries 2, failures at
            // attempts 0, 1 and 2 are all retried, and only the fourth failure is reported.
            if (this.configuration != null && request.attempts.getAndIncrement() <= this.configuration.getNetworkMaxRetries()) {
                // Retries run on the scheduler after a fixed one-second delay.
                scheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        execute(NetworkSender.this, request);
                    }
                }, 1000, TimeUnit.MILLISECONDS);
            } else {
                NetworkResponse networkResponse;
                // A status exception keeps the server's code and body, and any other IOException
                // is reported as status 999.
                if (ex instanceof HttpClient.HttpStatusException) {
                    HttpClient.HttpStatusException httpStatusEx = (HttpClient.HttpStatusException) ex;
                    networkResponse = new NetworkResponse(httpStatusEx.statusCode, httpStatusEx.responseBody);
                } else {
                    networkResponse = new NetworkResponse(999, "IOException -> can not parse result");
                }

                if (request.listener != null) {
                    request.listener.onResponse(request, networkResponse);
                }

                inFlightCount.decrementAndGet();
            }
        } catch (Exception ignored) {
            inFlightCount.decrementAndGet(); // in case of error handling failure
        }
    }

    public static void execute(final NetworkSender sender, NetworkRequest request) {
        if (request == null) {
            return;
        }

        HttpClient.HttpResponse response = null;
        try {
            HeaderInjector msg = new HeaderInjector(sender, request);

            switch (request.method) {
                // Only POST uses the post handle, while GET and any unrecognised method fall
                // through to the default send.
                case NetworkRequest.HttpMethod.POST:
                    {
                        response = sender.transport.createPostHandle(request.url, request.headers, msg);
                        break;
                    }

                default:
                    response = sender.transport.send(request.url, request.headers, msg);
                    break;
            }

            BufferedWriter writer = null;
            try {
                // Only a BodyRequest with a non-null body writes output, encoded as UTF-8. The
                // finally block closes the writer whether or not the write succeeded.
                if (request instanceof BodyRequest) {
                    BodyRequest bodyRequest = (BodyRequest) request;
                    if (bodyRequest.body != null) {
                        writer = new BufferedWriter(new OutputStreamWriter(response.outputStream, Charset.forName("UTF-8")));
                        String body = bodyRequest.body;
                        writer.write(body);
                        writer.flush();
                    }
                }
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            // The constructor catches its own IOExceptions, so a body read failure reaches the
            // listener as status -1 and does not trigger a retry.
            NetworkResponse networkResponse = new NetworkResponse(response);
            if (request.listener != null) {
                request.listener.onResponse(request, networkResponse);
            }

            // in case of success
            sender.inFlightCount.decrementAndGet();
            sender.inFlightCount.toString();
        } catch (HttpClient.HttpStatusException ex) {
            // HttpStatusException is an IOException, so it must be caught first, and both paths
            // use the same retry logic.
            sender.handleFailure(request, ex);
        } catch (IOException ex) {
            sender.handleFailure(request, ex);
        } finally {
            // Runs on every path, including when opening failed and response is still null.
            closeQuietly(response);
        }
    }

    /**
     * One queued send of a request through its sender.
     */
    public static final class NetworkTaskRunnable implements Runnable {
        private final NetworkSender sender;
        private final NetworkRequest request;

        public NetworkTaskRunnable(NetworkSender sender, NetworkRequest request) {
            this.sender = sender;
            this.request = request;
        }

        @Override
        public void run() {
            execute(sender, request);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        // Accepts null so callers can close a handle that was never assigned, and close errors are
        // swallowed.
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
