package pl.jaldevan.retailer.factory.diagnosis

import pl.jaldevan.retailer.configuration.RetailerConfiguration
import pl.jaldevan.retailer.factory.RetailerMessageArguments
import pl.jaldevan.retailer.message.request.RetailerDiagnosisRequest
import pl.jaldevan.transport.shared.message.factory.DomainRequestFactory

/**
 * Used to create an POS diagnosis request.
 * Diagnosis request factory implementation based on [DomainRequestFactory].
 *
 * @property configuration Retailer configuration.
 */
class DiagnosisRequestFactory(private val configuration: RetailerConfiguration)
    : DomainRequestFactory<RetailerDiagnosisRequest, RetailerMessageArguments.DiagnosisRequestMessageArguments> {

    override fun create(arguments: RetailerMessageArguments.DiagnosisRequestMessageArguments):
            RetailerDiagnosisRequest = with(arguments) {
        // The POI ID always comes from configuration, while the host diagnosis flag and acquirer
        // ID are passed through from the arguments unchanged.
        RetailerDiagnosisRequest(poiID = configuration.poiID, hostDiagnosisFlag = hostDiagnosisFlag, acquirerID = acquirerID)
    }
}
