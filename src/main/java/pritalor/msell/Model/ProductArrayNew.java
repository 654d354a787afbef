/*
 * Holds one product's catalogue and pricing data entirely as strings: identifiers, classification
 * and category, weight and unit, several price and rate variants, packing quantities, SKU and
 * rate-list types, focus values, tax, description, sequence and template. The only constructor
 * fills every field by position. After that, each field has a getter and a setter that read or
 * overwrite it with no conversion or checks. Nothing is parsed, so prices, quantities and rates
 * stay text until a caller converts them.
 */
package pritalor.msell.Model;

public class ProductArrayNew {

    /**
     * Declared apart from the other fields, but it is handled like them: the constructor sets it,
     * and the accessor pair below reads or replaces it.
     */
    private String p_value;

    /**
     * Overwrites the value given at construction. Any string, including null or an empty string,
     * is accepted as is.
     */
    public void setP_value(String p_value) {
        this.p_value = p_value;
    }

    public String getP_value() {
        return p_value;
    }

    /**
     * Because a constructor is declared, Java generates no no-argument constructor, so every
     * instance is built by passing all forty-one values in this exact order. All parameters are
     * String, so passing two arguments in the wrong order still compiles and silently puts, for
     * example, a dealer rate into the base price. Callers that lack a value must pass something,
     * such as null or an empty string, in that position.
     */
    public ProductArrayNew(String id, String dealerId,
                           String ssId,
                           String stateId, String classificationId,
                           String classificationName, String category,
                           String hsnCode,
                           String categoryName, String name, String weight,
                           String basePrice, String caseBasePrice, String dealerRate,
                           String dealerPcsRate, String ssCaseBasePrice, String ssPieceBasePrice,
                           String mrp, String pcsMrp, String unit,
                           String productImage, String quantityPerCase, String quantityPerOther,
                           String skuProductTypeIdPrimary, String skuProductTypeNamePrimary,
                           String skuProductTypeId, String skuProductTypeName,
                           String productTypeIdRateList, String productTypeNameRateList,
                           String otherRetailerTypeRate,  String otherDealerTypeRate,
                           String focus,String focusTarget,
                           String tax,String p_value,String description,
                           String dealerWeightRate,String retailerWeightRate,
                           String ssWeightRate,String sequence,String templateId)
    {


        // Each parameter is stored unchanged in the field of the same name: no trimming, parsing
        // or null check, so a null argument leaves that field null until a setter changes it.
        this.id = id;
        this.dealerId = dealerId;
        this.ssId = ssId;
        this.stateId = stateId;
        this.classificationId = classificationId;
        this.classificationName = classificationName;
        this.category = category;
        this.hsnCode = hsnCode;
        this.categoryName = categoryName;
        this.name = name;
        this.weight = weight;
        this.basePrice = basePrice;
        this.caseBasePrice = caseBasePrice;
        this.dealerRate = dealerRate;
        this.dealerPcsRate = dealerPcsRate;
        this.ssCaseBasePrice = ssCaseBasePrice;
        this.ssPieceBasePrice = ssPieceBasePrice;
        this.mrp = mrp;
        this.pcsMrp = pcsMrp;
        this.unit = unit;
        this.productImage = productImage;
        this.quantityPerCase = quantityPerCase;
        this.quantityPerOther = quantityPerOther;
        this.skuProductTypeIdPrimary = skuProductTypeIdPrimary;
        this.skuProductTypeNamePrimary = skuProductTypeNamePrimary;
        this.skuProductTypeId = skuProductTypeId;
        this.skuProductTypeName = skuProductTypeName;
        this.productTypeIdRateList = productTypeIdRateList;
        this.productTypeNameRateList = productTypeNameRateList;
        this.otherRetailerTypeRate = otherRetailerTypeRate;
        this.otherDealerTypeRate = otherDealerTypeRate;
        this.focus = focus;
        this.focusTarget = focusTarget;
        this.tax = tax;
        this.p_value = p_value;
        this.description = description;
        this.dealerWeightRate = dealerWeightRate;
        this.retailerWeightRate = retailerWeightRate;
        this.ssWeightRate = ssWeightRate;
        this.sequence = sequence;
        this.templateId = templateId;

    }

    /**
     * Fields declared after the constructor are still assigned by it, because Java field order
     * does not limit use inside constructors. None of them has an initializer, so their only
     * starting values come from the constructor arguments.
     */
    private String id;

    private String dealerId;
    private String ssId;

    private String stateId;

    private String classificationId;
    private String classificationName;
    private String category;
    private String hsnCode;
    private String categoryName;
    private String name;
    private String weight;
    /**
     * Prices and rates are text. A caller doing arithmetic must parse them, for example
     * Double.parseDouble("12.50") gives 12.5, and a non-numeric value fails only at that parse,
     * not here.
     */
    private String basePrice;
    private String caseBasePrice;
    private String dealerRate;
    private String dealerPcsRate;
    private String ssCaseBasePrice;
    private String ssPieceBasePrice;
    private String mrp;
    private String pcsMrp;
    private String unit;

    /**
     * This accessor pair sits before the two fields it reads and writes. It works the same way as
     * the other accessors and returns the stored reference directly.
     */
    public String getSkuProductTypeIdPrimary() {
        return skuProductTypeIdPrimary;
    }

    public void setSkuProductTypeIdPrimary(String skuProductTypeIdPrimary) {
        this.skuProductTypeIdPrimary = skuProductTypeIdPrimary;
    }

    public String getSkuProductTypeNamePrimary() {
        return skuProductTypeNamePrimary;
    }

    public void setSkuProductTypeNamePrimary(String skuProductTypeNamePrimary) {
        this.skuProductTypeNamePrimary = skuProductTypeNamePrimary;
    }

    /**
     * Kept next to skuProductTypeId and skuProductTypeName below as separate values. No code here
     * links or copies one pair into the other.
     */
    private String skuProductTypeIdPrimary;
    private String skuProductTypeNamePrimary;

    private String productImage;
    /**
     * Quantities are strings too, so computing pieces from cases needs a parse first, for example
     * Integer.parseInt("12") per case times 3 cases gives 36.
     */
    private String quantityPerCase;
    private String quantityPerOther;

    private String skuProductTypeId;
    private String skuProductTypeName;

    /**
     * The rate-list type id and name are stored as two independent strings. Changing one through
     * its setter does not update the other.
     */
    private String productTypeIdRateList;
    private String productTypeNameRateList;
    /**
     * Rates for other retailer and dealer types are kept as raw text, in the same way as the main
     * price fields.
     */
    private String otherRetailerTypeRate;
    private String otherDealerTypeRate;
    private String focus;

    /**
     * Held as plain text, like focus. No relation between the two is enforced here.
     */
    private String focusTarget;
    private String tax;
    private String description;

    /**
     * Weight-based rates for dealer, retailer and the ss variant are separate strings. The object
     * does not compare them or derive one from another.
     */
    private String dealerWeightRate;
    private String retailerWeightRate;
    private String ssWeightRate;
    /**
     * Stored as text, so ordering by this field with String comparison puts "10" before "9". A
     * numeric order needs the values parsed first.
     */
    private String sequence;
    private String templateId;

    /**
     * Like every getter in this class, it returns the stored reference, which may be null if null
     * was passed in.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getSsId() {
        return ssId;
    }

    public void setSsId(String ssId) {
        this.ssId = ssId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getClassificationId() {
        return classificationId;
    }

    public void setClassificationId(String classificationId) {
        this.classificationId = classificationId;
    }

    public String getClassificationName() {
        return classificationName;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getHsnCode() {
        return hsnCode;
    }

    public void setHsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The weight is returned exactly as it was supplied, with no unit conversion. Any unit
     * information lives separately in the unit field.
     */
    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public String getCaseBasePrice() {
        return caseBasePrice;
    }

    public void setCaseBasePrice(String caseBasePrice) {
        this.caseBasePrice = caseBasePrice;
    }

    public String getDealerRate() {
        return dealerRate;
    }

    public void setDealerRate(String dealerRate) {
        this.dealerRate = dealerRate;
    }

    public String getDealerPcsRate() {
        return dealerPcsRate;
    }

    public void setDealerPcsRate(String dealerPcsRate) {
        this.dealerPcsRate = dealerPcsRate;
    }

    public String getSsCaseBasePrice() {
        return ssCaseBasePrice;
    }

    public void setSsCaseBasePrice(String ssCaseBasePrice) {
        this.ssCaseBasePrice = ssCaseBasePrice;
    }

    public String getSsPieceBasePrice() {
        return ssPieceBasePrice;
    }

    public void setSsPieceBasePrice(String ssPieceBasePrice) {
        this.ssPieceBasePrice = ssPieceBasePrice;
    }

    /**
     * Returns the MRP string as supplied. The per-piece figure is kept separately in pcsMrp and is
     * not derived from this value.
     */
    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getPcsMrp() {
        return pcsMrp;
    }

    public void setPcsMrp(String pcsMrp) {
        this.pcsMrp = pcsMrp;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    /**
     * Returns the case quantity as text. Callers must parse it before multiplying by a per-piece
     * price.
     */
    public String getQuantityPerCase() {
        return quantityPerCase;
    }

    public void setQuantityPerCase(String quantityPerCase) {
        this.quantityPerCase = quantityPerCase;
    }

    public String getQuantityPerOther() {
        return quantityPerOther;
    }

    public void setQuantityPerOther(String quantityPerOther) {
        this.quantityPerOther = quantityPerOther;
    }

    public String getSkuProductTypeId() {
        return skuProductTypeId;
    }

    public void setSkuProductTypeId(String skuProductTypeId) {
        this.skuProductTypeId = skuProductTypeId;
    }

    public String getSkuProductTypeName() {
        return skuProductTypeName;
    }

    public void setSkuProductTypeName(String skuProductTypeName) {
        this.skuProductTypeName = skuProductTypeName;
    }

    public String getProductTypeIdRateList() {
        return productTypeIdRateList;
    }

    public void setProductTypeIdRateList(String productTypeIdRateList) {
        this.productTypeIdRateList = productTypeIdRateList;
    }

    public String getProductTypeNameRateList() {
        return productTypeNameRateList;
    }

    public void setProductTypeNameRateList(String productTypeNameRateList) {
        this.productTypeNameRateList = productTypeNameRateList;
    }

    public String getOtherRetailerTypeRate() {
        return otherRetailerTypeRate;
    }

    public void setOtherRetailerTypeRate(String otherRetailerTypeRate) {
        this.otherRetailerTypeRate = otherRetailerTypeRate;
    }

    public String getOtherDealerTypeRate() {
        return otherDealerTypeRate;
    }

    public void setOtherDealerTypeRate(String otherDealerTypeRate) {
        this.otherDealerTypeRate = otherDealerTypeRate;
    }

    /**
     * The focus flag or value is kept as a string. Nothing here restricts it to particular values.
     */
    public String getFocus() {
        return focus;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }

    public String getFocusTarget() {
        return focusTarget;
    }

    public void setFocusTarget(String focusTarget) {
        this.focusTarget = focusTarget;
    }

    /**
     * Returns tax as text. Any percentage arithmetic happens elsewhere after parsing.
     */
    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDealerWeightRate() {
        return dealerWeightRate;
    }

    public void setDealerWeightRate(String dealerWeightRate) {
        this.dealerWeightRate = dealerWeightRate;
    }

    public String getRetailerWeightRate() {
        return retailerWeightRate;
    }

    public void setRetailerWeightRate(String retailerWeightRate) {
        this.retailerWeightRate = retailerWeightRate;
    }

    public String getSsWeightRate() {
        return ssWeightRate;
    }

    public void setSsWeightRate(String ssWeightRate) {
        this.ssWeightRate = ssWeightRate;
    }


    /**
     * Returns sequence as text, so numeric sorting requires parsing first.
     */
    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getTemplateId() {
        return templateId;
    }

    /**
     * Replaces the template id only. It has no effect on any other field.
     */
    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
