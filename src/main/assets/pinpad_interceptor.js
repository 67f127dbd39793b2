// Run by ICPinPadScreen as the EBT PIN pad's page starts loading: each form the page submits is
// recorded through the app's "recorder" interface (ICPayloadRecorder) before the browser posts it:
// its fields as [{name, value}], keyed by the form's action URL and method. The screen hands them
// on when it intercepts the post to the session's return URL.
(function () {
  if (window.__pinpadInterceptor) return;
  window.__pinpadInterceptor = true;
  function record(form) {
    var fields = [];
    for (var i = 0; i < form.elements.length; i++) {
      var field = form.elements[i];
      if (field.name) fields.push({ name: field.name, value: field.value });
    }
    recorder.recordPayload(JSON.stringify(fields), form.action, form.method);
  }
  document.addEventListener("submit", function (event) { record(event.target); }, true);
  var submit = HTMLFormElement.prototype.submit;
  HTMLFormElement.prototype.submit = function () {
    record(this);
    return submit.apply(this, arguments);
  };
})();
