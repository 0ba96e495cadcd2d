/*
 * Sends a find-car quote as a JSON POST and reports success through results. submitQuote builds
 * the body and leaves out optional fields that are empty or zero. It then runs the request in
 * viewModelScope between emitShown and emitHidden. A failure goes to show instead of results, and
 * results carries "1" only after the response has parsed.
 */
package app.clue.quote

import androidx.lifecycle.viewModelScope
import app.enter.LoadingViewModel
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class FindCarQuoteViewModel : LoadingViewModel() {
    /**
     * Created with no replay, so a "1" emitted while nothing collects is lost.
     */
    val results = MutableSharedFlow<String>()
    class QuoteStringParser : ResponseParser<String>()

    fun submitQuote(
        findCarBasicId: String?,
        provinceId: String?,
        cityId: String?,
        quotation: Int?,
        deposit: Int?,
        effectiveDate: String?,
        selfLiftingDistance: String?,
        storeWarranty: String?,
        invoiceType: Int?,
        invoice: Int?,
        formalities: Int?,
        pickupCarDemand: Int?,
        remark: String?
    ) {
        val params = JSONObject().apply {
            try {
                // org.json's put with a null value removes the key, so a null required argument is
                // simply absent from the body.
                put("findCarBasicId", findCarBasicId)
                put("provinceId", provinceId)
                put("cityId", cityId)
                put("quotation", quotation)
                put("deposit", deposit)
                put("effectiveDate", effectiveDate)

                // Empty strings are left out rather than sent as empty values.
                if (!selfLiftingDistance.isNullOrEmpty()) put("selfLiftingDistance", selfLiftingDistance)
                if (!storeWarranty.isNullOrEmpty()) put("storeWarranty", storeWarranty)

                // 0 marks an unset choice and is left out, e.g. invoiceType 0 sends no invoiceType
                // key; null passes the check but put then drops the key.
                if (invoiceType != 0) put("invoiceType", invoiceType)
                if (invoice != 0) put("invoice", invoice)
                if (formalities != 0) put("formalities", formalities)
                if (pickupCarDemand != 0) put("pickupCarDemand", pickupCarDemand)

                if (!remark.isNullOrEmpty()) put("remark", remark)
            } catch (e: JSONException) { e.printStackTrace() }
        }
        viewModelScope.launch {
            emitShown()
            val request = RxHttp.postJson("/api/store/v1/store/findCar/quote").addAll(params.toString())
            // The parsed string is never read; only a successful parse matters.
            val response = request.toParser(QuoteStringParser())
            // Wrapping await in a flow lets catch hand any request or parse error to show and
            // complete normally, so emitHidden still runs after a failure.
            flow { emit(response.await()) }
                .catch { show(it) }
                .collect {
                    results.emit("1")
                }
            emitHidden()
        }
    }
}
