/*
 * Maps a requested Gson type to a hand-written TypeAdapter for it. Gson calls create for a type it
 * has not resolved yet. The method runs a fixed chain of raw-type tests and builds a new adapter
 * at the first test that matches, or returns null so Gson keeps looking elsewhere. Most tests
 * compare the raw class with ==, so subclasses of those classes fall through. Six tests use
 * isAssignableFrom and also cover subtypes. Every adapter is built over the same two static
 * helpers, so all adapters from this factory share one JsonFieldIndex and one StringTable.
 */
package o;

import com.galdalor.android.configurations.Authentication;
import com.galdalor.android.configurations.BBConfiguration;
import com.galdalor.android.configurations.BBExperienceConfiguration;
import com.galdalor.android.configurations.BBIdentityConfiguration;
import com.galdalor.android.configurations.BBOAuth2Configuration;
import com.galdalor.android.configurations.Development;
import com.galdalor.android.configurations.HSDK;
import com.galdalor.android.configurations.HSDKTemplate;
import com.galdalor.android.configurations.Security;
import com.galdalor.android.configurations.ServiceNames;
import com.galdalor.android.configurations.SslPinning;
import com.galdalor.android.configurations.Template;
import com.galdalor.android.configurations.experimental.Experimental;
import com.galdalor.android.core.metrics.MetricData;
import com.galdalor.android.core.networking.targeting.SelectTargetingBody;
import com.galdalor.android.identity.BBLeanAuthRenderable;
import com.galdalor.android.identity.common.challenge.dto.Challenge;
import com.galdalor.android.identity.common.challenge.dto.Challenges;
import com.galdalor.android.identity.fido.challenge.authentication.AuthenticationResponseUtils;
import com.galdalor.android.identity.fido.flow.registration.dto.FidoUafOpBody;
import com.galdalor.android.identity.fido.flow.registration.dto.FinalChallengeParams;
import com.galdalor.android.identity.fido.flow.registration.dto.TrustedFacet;
import com.galdalor.android.identity.fido.flow.registration.dto.TrustedFacetsList;
import com.galdalor.android.identity.fido.flow.registration.dto.Version;
import com.galdalor.android.identity.otp.challenge.authentication.dto.OtpChoice;
import com.galdalor.android.identity.reauth.appauth.BBAppAuthOAuthService;
import com.galdalor.android.model.BBStatus;
import com.galdalor.android.model.ItemType;
import com.galdalor.android.model.inner.flow.Navigation;
import com.galdalor.android.model.inner.flow.Transition;
import com.galdalor.android.model.inner.items.BBApp;
import com.galdalor.android.model.inner.items.BBContent;
import com.galdalor.android.model.inner.items.BBContentType;
import com.galdalor.android.model.inner.items.BBNavPattern;
import com.galdalor.android.model.inner.items.BBPage;
import com.galdalor.android.model.inner.items.BBSiteMapItem;
import com.galdalor.android.model.inner.items.BBSiteMapItemChild;
import com.galdalor.android.model.inner.leanitems.LeanApp;
import com.galdalor.android.model.inner.leanitems.LeanPage;
import com.galdalor.android.rendering.inner.web.shell.WebAppScriptTemplateGenerator;
import com.galdalor.android.utils.net.response.Response;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.dalbenia.smartapprove.nodex.enums.payments.EnumPaymentStandingOrderDetailsTransferFrequency;
import com.dalbenia.smartapprove.nodex.models.authentication.ModelResponseError;
import com.dalbenia.smartapprove.nodex.models.authentication.ModelUserNameRetrieve;
import com.dalbenia.smartapprove.nodex.models.authentication.ModelUserNameRetrieveChallenges;
import com.dalbenia.smartapprove.nodex.models.authentication.ModelUserNameRetrieveChallengesData;
import com.dalbenia.smartapprove.nodex.models.authentication.MyOtpChoice;
import com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData;
import com.dalbenia.smartapprove.nodex.models.authentication.TokenData;
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.BatchOrderDetails;
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.ModelRequestPaymentsApprovalRejectionBatch;
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.Account;
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.Additions;
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.approval.Record;
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.BatchOrder;
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.BatchOrderResponse;
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.Approval;
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.TotalCreditInstructedAmount;
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.TotalDebitInstructedAmount;
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.TotalInstructedAmount;
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.account.Identification;
import com.dalbenia.smartapprove.nodex.models.payment.detail.Country;
import com.dalbenia.smartapprove.nodex.models.payment.detail.PaymentPurpose;
import com.dalbenia.smartapprove.nodex.models.payment.detail.PurposesOfPayment;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentStandingOrderDetails;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsAdditions;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalChallenge;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalChallengeData;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalDetail;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalDetailPolicy;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalDetailPolicyItems;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalDetailRecords;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsCounterparty;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsCounterpartyAccount;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsCounterpartyBank;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsIdentification;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsInstructedAmount;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsIntermediaryBank;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsListHolder;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsOriginator;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsOriginatorAccount;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsPendingTransaction;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsPendingTransactionData;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsPermissibleActions;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsPostalAddress;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsPurposeOfPayment;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsRemittanceInformation;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsTransferTransactionInformation;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelRequestPaymentsApproval;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelRequestPaymentsApprovalMultiple;
import com.dalbenia.smartapprove.nodex.models.payment.multiple.PdMultiple;
import com.dalbenia.smartapprove.nodex.models.payment.pending.CurrencyAggr;
import com.dalbenia.smartapprove.nodex.models.util.Cache;

/**
 * The class holds no instance state, only the two static helpers. One instance can be registered
 * with several Gson builders, and the adapters it builds for each of them still reach the same
 * shared helper objects.
 */
public final class ModelTypeAdapterFactory implements TypeAdapterFactory {
    /**
     * Created once when the class is initialised and passed to every adapter constructor below,
     * including the six that take no Gson. A change to how it is built therefore reaches every
     * adapter at once.
     */
    private static final JsonFieldIndex jsonFieldIndex = new JsonFieldIndex();
    /**
     * Always handed over together with jsonFieldIndex. Because the field is static, adapters built
     * for different Gson instances, or on different threads, all hold this one object rather than
     * copies.
     */
    private static final StringTable stringTable = new StringTable();

    /**
     * Gson calls this when it first needs an adapter for a type and caches what comes back per
     * Gson instance. Each adapter object built here is therefore normally reused for many values
     * rather than rebuilt per value. Only the raw class of typeToken is read, and the token itself
     * is never passed to an adapter.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Tests run top to bottom and the first match returns. For example, a request for
        // BatchOrder fails every == test above it and returns a BatchOrderTypeAdapter at the
        // BatchOrder branch. A request for a subclass of BatchOrder matches no == test, so it ends
        // at the final null unless a later isAssignableFrom test covers it.
        if (typeToken.getRawType() == Challenges.class) {
            // The casts to TypeAdapter<T> are unchecked. Each branch must pair the class it tested
            // with an adapter for exactly that class; a wrong pairing still compiles and shows up
            // only as a ClassCastException where the produced value is used.
            return (TypeAdapter<T>) new ChallengesTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        // This Account is the batch-details class named in the imports. The batch-list class with
        // the same simple name is tested by its full name further down and gets AccountTypeAdapter
        // instead.
        if (typeToken.getRawType() == Account.class) {
            return (TypeAdapter<T>) new AccountAdapter(gson, jsonFieldIndex, stringTable);
        }
        // This Approval is the batch-list class named in the imports. The batch-details Approval
        // is tested by full name below and goes to the ApprovalTypeAdapter of the json package, so
        // the two same-named adapters must stay with their own branches.
        if (typeToken.getRawType() == Approval.class) {
            return (TypeAdapter<T>) new ApprovalTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        // SuccessConfirmation is a nested class, named through BBAppAuthOAuthService. The == test
        // matches that nested class only, not its enclosing class or any subclass.
        if (typeToken.getRawType() == BBAppAuthOAuthService.SuccessConfirmation.class) {
            return (TypeAdapter<T>) new SuccessConfirmationAdapter(gson, jsonFieldIndex, stringTable);
        }
        // This TotalInstructedAmount is the batch-list class. The batch-details class with the
        // same simple name is caught by a fully qualified test a few branches down and gets
        // TotalInstructedAmountAdapter, a different adapter class.
        if (typeToken.getRawType() == TotalInstructedAmount.class) {
            return (TypeAdapter<T>) new TotalInstructedAmountTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == ModelPaymentsPendingTransaction.class) {
            return (TypeAdapter<T>) new ModelPaymentsPendingTransactionAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == BatchOrderDetails.class) {
            return (TypeAdapter<T>) new BatchOrderDetailsAdapter(gson, jsonFieldIndex, stringTable);
        }
        // Batch-list TotalDebitInstructedAmount only. Its batch-details namesake is handled
        // further down by BatchTotalDebitInstructedAmountTypeAdapter.
        if (typeToken.getRawType() == TotalDebitInstructedAmount.class) {
            return (TypeAdapter<T>) new TotalDebitInstructedAmountAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == BatchOrderResponse.class) {
            return (TypeAdapter<T>) new BatchOrderResponseAdapter(gson, jsonFieldIndex, stringTable);
        }
        // Only the outer SelectTargetingBody matches here. Its nested AlternativeRule is a
        // separate class and has its own branch further down, because == on the outer class never
        // matches a nested one.
        if (typeToken.getRawType() == SelectTargetingBody.class) {
            return (TypeAdapter<T>) new SelectTargetingBodyAdapter(gson, jsonFieldIndex, stringTable);
        }
        // ModelPaymentsTransferTransactionInformation is handled by
        // TransferTransactionInformationAdapter.
        if (typeToken.getRawType() == ModelPaymentsTransferTransactionInformation.class) {
            return (TypeAdapter<T>) new TransferTransactionInformationAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == ModelPaymentsPostalAddress.class) {
            return (TypeAdapter<T>) new PostalAddressTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        // Development, Security, SslPinning, ServiceNames and the other configuration classes each
        // have their own exact-class branch. Each of them gets a dedicated adapter when Gson asks
        // for that type.
        if (typeToken.getRawType() == Development.class) {
            return (TypeAdapter<T>) new DevelopmentTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        // The full name is needed because the simple name TotalInstructedAmount already refers to
        // the batch-list class imported above. Writing the short name here would test the
        // batch-list class a second time, and this branch could never match.
        if (typeToken.getRawType() == com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.TotalInstructedAmount.class) {
            return (TypeAdapter<T>) new TotalInstructedAmountAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == Version.class) {
            return (TypeAdapter<T>) new VersionAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == BatchOrder.class) {
            return (TypeAdapter<T>) new BatchOrderTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == MetricData.class) {
            return (TypeAdapter<T>) new MetricDataAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == PaymentPurpose.class) {
            return (TypeAdapter<T>) new PaymentPurposeTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == ModelPayments.class) {
            return (TypeAdapter<T>) new ModelPaymentsAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == Template.class) {
            return (TypeAdapter<T>) new TemplateAdapter(gson, jsonFieldIndex, stringTable);
        }
        // The json prefix selects a different class from the ApprovalTypeAdapter in package o used
        // for the batch-list Approval above. Without the prefix the name would resolve to that
        // package-o adapter.
        if (typeToken.getRawType() == com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.Approval.class) {
            return (TypeAdapter<T>) new json.ApprovalTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == ModelUserNameRetrieve.class) {
            return (TypeAdapter<T>) new ModelUserNameRetrieveAdapter(gson, jsonFieldIndex, stringTable);
        }
        // CurrencyAggr, from the pending-payments model, gets CurrencyAggrTypeAdapter.
        if (typeToken.getRawType() == CurrencyAggr.class) {
            return (TypeAdapter<T>) new CurrencyAggrTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == Experimental.class) {
            return (TypeAdapter<T>) new ExperimentalTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == FinalChallengeParams.class) {
            // The ralteza, json and adapters prefixes choose which package the adapter class comes
            // from. Removing one makes the name resolve in package o instead, or fail to compile
            // if no such class exists there.
            return (TypeAdapter<T>) new ralteza.FinalChallengeParamsAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == Navigation.class) {
            return (TypeAdapter<T>) new NavigationTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == ModelPaymentsIdentification.class) {
            // ModelPaymentsIdentification gets adapters.IdentificationAdapter. The batch-list and
            // batch-details Identification classes are tested separately and get
            // BatchListIdentificationTypeAdapter and IdentificationTypeAdapter.
            return (TypeAdapter<T>) new adapters.IdentificationAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == Security.class) {
            return (TypeAdapter<T>) new SecurityTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == PurposesOfPayment.class) {
            return (TypeAdapter<T>) new PurposesOfPaymentTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        // OauthErrorResponse is named through AuthenticationResponseUtils, and only that exact
        // nested class matches.
        if (typeToken.getRawType() == AuthenticationResponseUtils.OauthErrorResponse.class) {
            return (TypeAdapter<T>) new OauthErrorResponseTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == HSDK.class) {
            return (TypeAdapter<T>) new HSDKAdapter(gson, jsonFieldIndex, stringTable);
        }
        // This Additions is the batch-details class. The batch-list Additions gets
        // AdditionsTypeAdapter further down, and ModelPaymentsAdditions has its own
        // ModelPaymentsAdditionsTypeAdapter.
        if (typeToken.getRawType() == Additions.class) {
            return (TypeAdapter<T>) new ralteza.AdditionsAdapter(gson, jsonFieldIndex, stringTable);
        }
        // This Identification is the batch-list account class named in the imports, hence the
        // BatchList adapter name.
        if (typeToken.getRawType() == Identification.class) {
            return (TypeAdapter<T>) new BatchListIdentificationTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        // Unlike the == tests, this matches BBNavPattern and every subtype of it. Its adapter is
        // built without the Gson, so it cannot fetch adapters for other types through Gson. The
        // same holds for the five other isAssignableFrom branches below.
        if (BBNavPattern.class.isAssignableFrom(typeToken.getRawType())) {
            return (TypeAdapter<T>) new BBNavPatternAdapter(jsonFieldIndex, stringTable);
        }
        // ModelRequestPaymentsApprovalMultiple gets ApprovalMultipleAdapter.
        // ModelRequestPaymentsApproval and ModelRequestPaymentsApprovalRejectionBatch each have
        // separate branches.
        if (typeToken.getRawType() == ModelRequestPaymentsApprovalMultiple.class) {
            return (TypeAdapter<T>) new ApprovalMultipleAdapter(gson, jsonFieldIndex, stringTable);
        }
        // OtpChoice gets OtpChoiceTypeAdapter. MyOtpChoice, tested further down, gets the
        // similarly named OtpChoiceAdapter, so the two names must not be mixed up.
        if (typeToken.getRawType() == OtpChoice.class) {
            return (TypeAdapter<T>) new OtpChoiceTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == ModelPaymentsPermissibleActions.class) {
            return (TypeAdapter<T>) new PermissibleActionsTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        // The batch-details TotalDebitInstructedAmount must use its full name, since the short
        // name refers to the imported batch-list class.
        if (typeToken.getRawType() == com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.TotalDebitInstructedAmount.class) {
            return (TypeAdapter<T>) new BatchTotalDebitInstructedAmountTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        // This TotalCreditInstructedAmount is the batch-list class. The batch-details class is
        // matched by full name further down and gets TotalCreditInstructedAmountAdapter.
        if (typeToken.getRawType() == TotalCreditInstructedAmount.class) {
            return (TypeAdapter<T>) new TotalCreditInstructedAmountTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == ModelPaymentsApprovalDetail.class) {
            return (TypeAdapter<T>) new ralteza.ModelPaymentsApprovalDetailAdapter(gson, jsonFieldIndex, stringTable);
        }
        // Only the child item class matches here. BBSiteMapItem itself is tested separately and
        // gets BBSiteMapItemAdapter.
        if (typeToken.getRawType() == BBSiteMapItemChild.class) {
            return (TypeAdapter<T>) new SiteMapItemChildTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == ModelPaymentsApprovalChallengeData.class) {
            return (TypeAdapter<T>) new adapters.ApprovalChallengeDataAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == ServiceAgreementsData.class) {
            return (TypeAdapter<T>) new ServiceAgreementsDataAdapter(gson, jsonFieldIndex, stringTable);
        }
        // The full name selects the batch-list Account, since the short name refers to the
        // batch-details Account handled by AccountAdapter at the top.
        if (typeToken.getRawType() == com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.Account.class) {
            return (TypeAdapter<T>) new AccountTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == ModelPaymentsApprovalDetailRecords.class) {
            return (TypeAdapter<T>) new ApprovalDetailRecordsTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        // An exact match on BBLeanAuthRenderable only; a request for a subtype of it does not
        // reach this branch. Its adapter, PageAdapter, is a different class from the
        // PageTypeAdapter used for BBPage and the LeanPageAdapter used for LeanPage.
        if (typeToken.getRawType() == BBLeanAuthRenderable.class) {
            return (TypeAdapter<T>) new PageAdapter(gson, jsonFieldIndex, stringTable);
        }
        // ModelUserNameRetrieveChallengesData gets UsernameDataAdapter. ModelUserNameRetrieve and
        // ModelUserNameRetrieveChallenges have their own branches.
        if (typeToken.getRawType() == ModelUserNameRetrieveChallengesData.class) {
            return (TypeAdapter<T>) new UsernameDataAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == ModelPaymentsApprovalDetailPolicy.class) {
            return (TypeAdapter<T>) new ApprovalDetailPolicyTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        // WebConfig is named through WebAppScriptTemplateGenerator as a nested class, and only
        // that exact class matches.
        if (typeToken.getRawType() == WebAppScriptTemplateGenerator.WebConfig.class) {
            return (TypeAdapter<T>) new WebConfigTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == LeanPage.class) {
            return (TypeAdapter<T>) new ralteza.LeanPageAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == ModelPaymentsAdditions.class) {
            return (TypeAdapter<T>) new ModelPaymentsAdditionsTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        // Matches EnumPaymentStandingOrderDetailsTransferFrequency and any subtype. The adapter
        // takes no Gson, like the other isAssignableFrom branches.
        if (EnumPaymentStandingOrderDetailsTransferFrequency.class.isAssignableFrom(typeToken.getRawType())) {
            return (TypeAdapter<T>) new TransferFrequencyAdapter(jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == SslPinning.class) {
            return (TypeAdapter<T>) new SslPinningTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        // ModelPaymentsPendingTransactionData gets PendingTransactionDataAdapter.
        // ModelPaymentsPendingTransaction was handled near the top.
        if (typeToken.getRawType() == ModelPaymentsPendingTransactionData.class) {
            return (TypeAdapter<T>) new PendingTransactionDataAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == BBPage.class) {
            return (TypeAdapter<T>) new PageTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        // getRawType drops type arguments. If Response is generic, every parameterisation of it
        // lands here, and since the adapter never sees the token, it cannot tell those
        // parameterisations apart.
        if (typeToken.getRawType() == Response.class) {
            return (TypeAdapter<T>) new ResponseTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == TokenData.class) {
            return (TypeAdapter<T>) new TokenDataAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == ModelPaymentsPurposeOfPayment.class) {
            return (TypeAdapter<T>) new PurposeOfPaymentAdapter(gson, jsonFieldIndex, stringTable);
        }
        // ModelPaymentsListHolder gets ModelPaymentsListHolderAdapter.
        if (typeToken.getRawType() == ModelPaymentsListHolder.class) {
            return (TypeAdapter<T>) new ModelPaymentsListHolderAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == LeanApp.class) {
            return (TypeAdapter<T>) new LeanAppTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == Country.class) {
            return (TypeAdapter<T>) new CountryAdapter(gson, jsonFieldIndex, stringTable);
        }
        // Single Challenge, as opposed to the Challenges tested first in the chain.
        if (typeToken.getRawType() == Challenge.class) {
            return (TypeAdapter<T>) new ChallengeAdapter(gson, jsonFieldIndex, stringTable);
        }
        // The nested AlternativeRule needs its own branch, because the SelectTargetingBody test
        // above compares the outer class exactly.
        if (typeToken.getRawType() == SelectTargetingBody.AlternativeRule.class) {
            return (TypeAdapter<T>) new AlternativeRuleAdapter(gson, jsonFieldIndex, stringTable);
        }
        // ModelUserNameRetrieveChallenges gets ChallengesAdapter. The identity Challenges class at
        // the top gets the similarly named ChallengesTypeAdapter.
        if (typeToken.getRawType() == ModelUserNameRetrieveChallenges.class) {
            return (TypeAdapter<T>) new ChallengesAdapter(gson, jsonFieldIndex, stringTable);
        }
        // Matches the nested NavigationType and its subtypes. BBExperienceConfiguration itself is
        // a different class and is matched exactly two branches down.
        if (BBExperienceConfiguration.NavigationType.class.isAssignableFrom(typeToken.getRawType())) {
            return (TypeAdapter<T>) new ExperienceNavigationTypeAdapter(jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == ModelRequestPaymentsApproval.class) {
            return (TypeAdapter<T>) new ModelRequestPaymentsApprovalTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == ModelPaymentsRemittanceInformation.class) {
            return (TypeAdapter<T>) new RemittanceInformationAdapter(gson, jsonFieldIndex, stringTable);
        }
        // An exact test, so it does not catch the nested NavigationType, which was handled just
        // above.
        if (typeToken.getRawType() == BBExperienceConfiguration.class) {
            return (TypeAdapter<T>) new BBExperienceConfigurationAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == ModelPaymentsApprovalDetailPolicyItems.class) {
            return (TypeAdapter<T>) new adapters.ApprovalDetailPolicyItemsAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == ModelPaymentsCounterpartyBank.class) {
            return (TypeAdapter<T>) new CounterpartyBankTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        // TrustedFacet gets FacetAdapter. The list type TrustedFacetsList has its own
        // FacetListAdapter branch below.
        if (typeToken.getRawType() == TrustedFacet.class) {
            return (TypeAdapter<T>) new FacetAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == ServiceNames.class) {
            return (TypeAdapter<T>) new ServiceNamesAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == ModelPaymentStandingOrderDetails.class) {
            return (TypeAdapter<T>) new StandingOrderDetailsAdapter(gson, jsonFieldIndex, stringTable);
        }
        // This Record is the batch-details approval Record named in the imports and gets the json
        // package adapter. The batch-list Record is tested by full name further down.
        if (typeToken.getRawType() == Record.class) {
            return (TypeAdapter<T>) new json.RecordTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == ModelPaymentsApprovalChallenge.class) {
            return (TypeAdapter<T>) new ApprovalChallengeAdapter(gson, jsonFieldIndex, stringTable);
        }
        // The full name selects the batch-details class, since the short name refers to the
        // batch-list one handled earlier.
        if (typeToken.getRawType() == com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.TotalCreditInstructedAmount.class) {
            return (TypeAdapter<T>) new TotalCreditInstructedAmountAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == TrustedFacetsList.class) {
            return (TypeAdapter<T>) new FacetListAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == BBSiteMapItem.class) {
            return (TypeAdapter<T>) new BBSiteMapItemAdapter(gson, jsonFieldIndex, stringTable);
        }
        // Matches BBContentType and its subtypes. BBContent is a separate class tested exactly
        // further down.
        if (BBContentType.class.isAssignableFrom(typeToken.getRawType())) {
            return (TypeAdapter<T>) new BBContentTypeAdapter(jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == ModelResponseError.class) {
            return (TypeAdapter<T>) new ResponseErrorAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == ModelPaymentsOriginatorAccount.class) {
            return (TypeAdapter<T>) new OriginatorAccountTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        // Fields is named through Authentication, so this matches only the nested class.
        // Authentication itself has its own branch below.
        if (typeToken.getRawType() == Authentication.Fields.class) {
            return (TypeAdapter<T>) new FieldsAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == ModelRequestPaymentsApprovalRejectionBatch.class) {
            return (TypeAdapter<T>) new ApprovalRejectionBatchAdapter(gson, jsonFieldIndex, stringTable);
        }
        // MyOtpChoice gets OtpChoiceAdapter; OtpChoice was paired with OtpChoiceTypeAdapter
        // earlier.
        if (typeToken.getRawType() == MyOtpChoice.class) {
            return (TypeAdapter<T>) new OtpChoiceAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == ModelPaymentsCounterparty.class) {
            return (TypeAdapter<T>) new adapters.CounterpartyAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == ModelPaymentsCounterpartyAccount.class) {
            return (TypeAdapter<T>) new adapters.CounterpartyAccountAdapter(gson, jsonFieldIndex, stringTable);
        }
        // The full name selects the batch-list Additions, since the short name refers to the
        // batch-details Additions.
        if (typeToken.getRawType() == com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.Additions.class) {
            return (TypeAdapter<T>) new AdditionsTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        // An exact test on BBStatus. Its nested AppStatus is handled by a separate
        // isAssignableFrom branch further down.
        if (typeToken.getRawType() == BBStatus.class) {
            return (TypeAdapter<T>) new ralteza.BBStatusTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == BBContent.class) {
            return (TypeAdapter<T>) new BBContentAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == BBApp.class) {
            return (TypeAdapter<T>) new BBAppAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == PdMultiple.class) {
            return (TypeAdapter<T>) new PdMultipleAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == Authentication.class) {
            return (TypeAdapter<T>) new AuthenticationTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        // The full name selects the batch-list Record, which gets the package-o RecordTypeAdapter
        // rather than the json one used for the batch-details Record.
        if (typeToken.getRawType() == com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.approval.Record.class) {
            return (TypeAdapter<T>) new RecordTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == ModelPaymentsIntermediaryBank.class) {
            return (TypeAdapter<T>) new IntermediaryBankAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == ModelPaymentsInstructedAmount.class) {
            return (TypeAdapter<T>) new adapters.InstructedAmountAdapter(gson, jsonFieldIndex, stringTable);
        }
        // The full name selects the batch-details Identification, since the short name refers to
        // the batch-list class.
        if (typeToken.getRawType() == com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.account.Identification.class) {
            return (TypeAdapter<T>) new IdentificationTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        // BBIdentityConfiguration, BBConfiguration and BBOAuth2Configuration are separate classes
        // with separate exact branches.
        if (typeToken.getRawType() == BBIdentityConfiguration.class) {
            return (TypeAdapter<T>) new BBIdentityConfigurationAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == ModelPaymentsOriginator.class) {
            return (TypeAdapter<T>) new ModelPaymentsOriginatorAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == HSDKTemplate.class) {
            return (TypeAdapter<T>) new HSDKTemplateAdapter(gson, jsonFieldIndex, stringTable);
        }
        // Matches AppStatus and any subtype. The adapter is built without the Gson.
        if (BBStatus.AppStatus.class.isAssignableFrom(typeToken.getRawType())) {
            return (TypeAdapter<T>) new AppStatusAdapter(jsonFieldIndex, stringTable);
        }
        // Matches ItemType and its subtypes and uses the ralteza adapter.
        if (ItemType.class.isAssignableFrom(typeToken.getRawType())) {
            return (TypeAdapter<T>) new ralteza.ItemTypeAdapter(jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == Transition.class) {
            return (TypeAdapter<T>) new TransitionTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        // Two == tests on different classes can never both match. Reordering them changes nothing;
        // order matters only where an isAssignableFrom test sits above an == test for a subtype of
        // what it covers.
        if (typeToken.getRawType() == BBConfiguration.class) {
            return (TypeAdapter<T>) new BBConfigurationAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == FidoUafOpBody.class) {
            return (TypeAdapter<T>) new FidoUafOpBodyAdapter(gson, jsonFieldIndex, stringTable);
        }
        if (typeToken.getRawType() == BBOAuth2Configuration.class) {
            return (TypeAdapter<T>) new BBOAuth2ConfigurationAdapter(gson, jsonFieldIndex, stringTable);
        }
        // Last exact test in the chain.
        if (typeToken.getRawType() == Cache.class) {
            return (TypeAdapter<T>) new CacheTypeAdapter(gson, jsonFieldIndex, stringTable);
        }
        // Null tells Gson that this factory does not handle the type, so Gson asks its next
        // registered factory, ending with its own reflective adapter. Subclasses of the exactly
        // tested classes, and types such as List or String, reach this line.
        return null;
    }
}
