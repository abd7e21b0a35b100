/*
 * Delegates every retailer communication call to the supplied interface implementation.
 */
package pl.jaldevan.client.core

import pl.jaldevan.retailer.RetailerCommunicationInterface

class Client(retailerInterface: RetailerCommunicationInterface) : RetailerCommunicationInterface by retailerInterface
