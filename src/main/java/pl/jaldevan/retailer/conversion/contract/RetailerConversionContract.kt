/*
 * Bundles the retailer reader, writer and raw-domain converter into one ConversionContract, each
 * fixed at construction.
 */
package pl.jaldevan.retailer.conversion.contract

import pl.jaldevan.transport.converter.ConversionContract

class RetailerConversionContract(
	override val rawReader: RetailerRawReader,
	override val rawWriter: RetailerRawWriter,
	override val rawToDomainConverter: RetailerRawDomainConverter,
) : ConversionContract
